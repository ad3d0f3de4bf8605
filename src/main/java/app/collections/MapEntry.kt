/*
 * Wraps the iterator's previous entry as a mutable entry whose setValue writes through to the map
 * after a modCount check.
 */
package app.collections

import java.util.ConcurrentModificationException

internal class MapEntry<K, V>(
    private val iterator: EntryIterator<K, V>
): MutableMap.MutableEntry<K, V> {
    override val key: K
    private var currentValue: V

    override val value: V get() = currentValue

    init {
        key = iterator.previous!!.key
        currentValue = iterator.previous!!.value
    }

    override fun setValue(newValue: V): V {
        val map = iterator.map
        if (map.builder().modCount != iterator.modCount) throw ConcurrentModificationException()
        val oldValue = currentValue
        map.put(key, newValue)
        // This resync keeps the put above from making the iterator's later remove or setValue
        // throw.
        iterator.modCount = map.builder().modCount
        currentValue = newValue
        return oldValue
    }
}
