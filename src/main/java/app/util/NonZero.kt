package app.util

/** [Int.isNonZero] in call form. */
fun isNonZero(value: Int?): Boolean = value.isNonZero()

/** [Int.unboxOrZero] in call form. */
fun unboxOrZero(value: Int?): Int = value.unboxOrZero()

/** [Long.unboxOrZero] in call form. */
fun unboxOrZero(value: Long?): Long = value.unboxOrZero()
