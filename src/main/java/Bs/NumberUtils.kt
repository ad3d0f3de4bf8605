package Bs

/** Number defaults for missing values. */
object NumberUtils {

    fun orZero(value: Int?): Int = value ?: 0

    fun orZero(value: Long?): Long = value ?: 0L
}
