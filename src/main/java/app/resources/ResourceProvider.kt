package app.resources

interface ResourceProvider {
    fun getString(resId: Int): String
    fun getFormattedString(resId: Int, vararg args: Any): String
}
