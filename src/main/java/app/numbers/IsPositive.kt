package app.numbers

/** Whether [value] is above zero; a missing value is not. */
fun isPositive(value: Int?): Boolean = value != null && value > 0
