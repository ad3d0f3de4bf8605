package app.course.mapper3

/**
 * Gives true when at least one element exists, false for an empty list.
 */
object NonEmptyListPredicate : ua.i_2<List<Any>, Boolean> {
    override fun apply(list: List<Any>): Boolean = list.isNotEmpty()
}
