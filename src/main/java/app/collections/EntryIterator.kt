/*
 * Yields each StateMap entry as a MapEntry by advancing the cursor, then wrapping the entry it
 * just passed.
 */
package app.collections

internal class EntryIterator<K, V>(
    map: StateMap<K, V>,
    iterator: Iterator<Map.Entry<K, V>>
): MapIteratorBase<K, V>(
    map, iterator
), Iterator<Map.Entry<K, V>> {
    override fun next(): MutableMap.MutableEntry<K, V> {
        advance()
        if (previous != null) return MapEntry(this)
        else throw IllegalStateException()
    }
}
