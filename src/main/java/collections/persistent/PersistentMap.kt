/*
 * A read-only map that hands out a mutable builder whose build returns a PersistentMap.
 */
package collections.persistent

interface PersistentMap<K, out V> : Map<K, V> {
    fun builder(): MapBuilder<K, @UnsafeVariance V>

    interface MapBuilder<K, V> : MutableMap<K, V>{
        fun build(): PersistentMap<K, V>
    }
}
