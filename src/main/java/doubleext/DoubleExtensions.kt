package doubleext

/** The whole part of the value, 0 for none (2.7 gives 2). */
fun Double?.toIntOrZero(): Int = this?.toInt() ?: 0
