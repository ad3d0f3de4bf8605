package courses.data

/**
 * Yields an empty map, not a list, for any input.
 */
object EmptyDetailsFallback : ua.i_2<Any, Any> {
    override fun apply(t: Any): Any {
        return ra.o_2.e(emptyMap<Any, Any>())
    }

}
