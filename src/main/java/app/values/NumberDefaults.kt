package app.values

/** The value, or 0 when there is none. */
fun Double?.valueOrZero(): Double = this ?: 0.0
