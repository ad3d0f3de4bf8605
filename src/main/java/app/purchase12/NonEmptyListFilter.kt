package app.purchase12

import ua.i_2

/**
 * Returns true for any list with at least one element; an empty list gives false.
 */
object NonEmptyListFilter : i_2<List<*>, Boolean> {
    override fun apply(t: List<*>): Boolean {
        return t.isNotEmpty()
    }
}
