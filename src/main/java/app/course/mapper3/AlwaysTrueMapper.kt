/*
 * Maps any list, empty or not, to true, ignoring its contents.
 */
package app.course.mapper3

import io.reactivex.rxjava3.functions.Function

object AlwaysTrueMapper : Function<List<Any>, Boolean> {
    override fun apply(list: List<Any>): Boolean = true
}
