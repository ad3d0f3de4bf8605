package app.course.mapper3

/**
 * Ignores its input and gives true even for an empty list.
 */
object AlwaysTrueMapper : ua.i_2<List<Any>, Boolean> {
    override fun apply(list: List<Any>): Boolean = true
}
