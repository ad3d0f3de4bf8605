package courses.data

class ErrorFallbackMapper(
    val mode: Int
) : ua.i_2<Any, Any> {
    /**
     * Any input yields an empty list, whatever the mode.
     */
    override fun apply(t: Any): Any {
        return ra.o_2.e(emptyList<Any>())
    }

    companion object {
        val ERROR_TO_EMPTY = ErrorFallbackMapper(0)
        val ERROR_TO_EMPTY_ALT = ErrorFallbackMapper(1)
    }
}
