package timestamps

/** The time in milliseconds, or 0 when there is none. */
fun Long?.millisOrZero(): Long = this ?: 0L
