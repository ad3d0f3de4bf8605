package app.util

/** [Int.isNonZero] in call form. */
fun isNonZero(value: Int?): Boolean = value.isNonZero()
