package extensions

/** A missing flag counts as false. */
object BooleanHelpers {
    fun orFalse(value: Boolean?): Boolean = value ?: false
}

/** A missing number counts as zero. */
object IntHelpers {
    fun orZero(value: Int?): Int = value ?: 0
}
