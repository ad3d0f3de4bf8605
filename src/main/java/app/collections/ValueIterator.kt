/*
 * Iterates a StateMap's values, returning the value of the cached next entry before advancing the
 * shared cursor.
 */
package app.collections

internal class ValueIterator<K, V>(
    map: StateMap<K, V>,
    iterator: Iterator<Map.Entry<K, V>>
): MapIteratorBase<K, V>(
    map, iterator
), Iterator<V> {
    override fun next(): V {
        val next = next ?: throw IllegalStateException()
        advance()
        return next.value
    }
}
