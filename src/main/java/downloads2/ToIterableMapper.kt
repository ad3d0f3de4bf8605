/*
 * Returns the given list itself as an Iterable, and nothing is copied.
 */
package downloads2

import io.reactivex.rxjava3.functions.Function

object ToIterableMapper : Function<List<Any>, Iterable<Any>> {
    override fun apply(list: List<Any>): Iterable<Any> = list
}
