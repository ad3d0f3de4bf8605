package courses.data

/**
 * Mode 0 discards its input and yields an empty list; any other mode casts the input to List.
 */
class EmptyOrListMapper(
    val mode: Int
) : ua.i_2<Any, Any> {
    override fun apply(t: Any): Any {
        return when (mode) {
            0 -> ra.o_2.e(emptyList<Any>())
            else -> t as List<*>
        }
    }

    companion object {
        val EMPTY_ON_ERROR = EmptyOrListMapper(0)
        val AS_ITERABLE = EmptyOrListMapper(1)
    }
}
