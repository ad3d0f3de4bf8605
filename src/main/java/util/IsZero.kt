package util

/** True when [value] is missing or 0. */
fun isZero(value: Int?): Boolean = value == null || value == 0
