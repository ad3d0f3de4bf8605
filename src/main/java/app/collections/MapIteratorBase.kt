/*
 * Provides the shared cursor for StateMap iterators: next holds the entry to return, previous
 * holds the last one passed, and modCount guards remove against map changes not made through this
 * iterator.
 */
package app.collections

import java.util.ConcurrentModificationException

internal abstract class MapIteratorBase<K, V>(
    val map: StateMap<K, V>,
    iterator: Iterator<Map.Entry<K, V>>
) {
    var next: Map.Entry<K, V>? = null
    var previous: Map.Entry<K, V>? = null
    var modCount = map.builder().modCount
    val iterator = iterator
    fun advance() {
        previous = next
        next = if (iterator.hasNext()) iterator.next() else null
    }
    fun hasNext() = next != null
    fun remove() {
        val builder = map.builder()
        if (builder.modCount != modCount) throw ConcurrentModificationException()
        val previous = previous ?: throw IllegalStateException()
        map.remove(previous.key)
        this.previous = null
        modCount = map.builder().modCount
    }

    init {
        // Prefetches the first entry so hasNext is correct before the first next().
        advance()
    }
}
