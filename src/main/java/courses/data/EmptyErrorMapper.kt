package courses.data

/**
 * Ignores its input and always wraps an empty list in ra.o_2.e.
 */
object EmptyErrorMapper : ua.i_2<Any, Any> {
    override fun apply(t: Any): Any {
        return ra.o_2.e(emptyList<Any>())
    }
}
