package app.util

/** Number helpers for the screens' counters. */
object FormatUtils {
    /** The count, or 0 when there is none. */
    @JvmStatic
    fun unboxOrZero(value: Int?): Int = value ?: 0
}
