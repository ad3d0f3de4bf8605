/*
 * Maps a list to true when it holds at least one element.
 */
package app.course.mapper3

import io.reactivex.rxjava3.functions.Function

object NonEmptyListPredicate : Function<List<Any>, Boolean> {
    override fun apply(list: List<Any>): Boolean = list.isNotEmpty()
}
