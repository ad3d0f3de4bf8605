/*
 * Iterates a StateMap's keys, returning the key of the cached next entry before advancing the
 * shared cursor.
 */
package app.collections

internal class KeyIterator<K, V>(
    map: StateMap<K, V>,
    iterator: Iterator<Map.Entry<K, V>>
): MapIteratorBase<K, V>(
    map, iterator
), Iterator<K> {
    override fun next(): K {
        val next = next ?: throw IllegalStateException()
        advance()
        return next.key
    }
}
