package app.common

/** The number as a Double; a missing number, or text that is no number, counts as zero. */
fun Number?.toDoubleOrZero(): Double = this?.toDouble() ?: 0.0

fun String?.toDoubleOrZero(): Double = this?.toDoubleOrNull() ?: 0.0
