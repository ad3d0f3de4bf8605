package helpers

/**
 * The value, or 0 when it is null.
 */
fun Long?.unboxOrZero(): Long = this ?: 0L
