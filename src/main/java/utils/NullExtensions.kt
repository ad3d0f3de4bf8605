package utils

/** Null checks in the static form that views call them in. */
object NullExtensions {
    @JvmStatic
    fun isNull(value: Any?): Boolean = value == null
}
