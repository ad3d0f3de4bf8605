package app.resources

interface ResourceProvider {
    fun getString(resId: Int): String
    fun getFormattedString(resId: Int, vararg args: Any): String

    /** The string [resId] filled with [args], under the name of Android's own getString. */
    fun getString(resId: Int, vararg args: Any): String = getFormattedString(resId, *args)
}
