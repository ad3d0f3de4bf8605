package extensions

/** The number, or 0 when there is none. */
fun Double?.toDoubleOrDefault(): Double = this ?: 0.0

/** The number, or 0 when there is none. */
fun Int?.toIntOrDefault(): Int = this ?: 0
