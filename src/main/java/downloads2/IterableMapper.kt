/*
 * Hands a list back unchanged, typed as an Iterable for flatMapIterable.
 */
package downloads2

import io.reactivex.rxjava3.functions.Function

object IterableMapper : Function<List<Any>, Iterable<Any>> {
    override fun apply(list: List<Any>): Iterable<Any> = list
}
