/*
 * Stores values in a plain mutable map keyed by string; put saves the value and hands the same
 * value back.
 */
package app.cache

class InMemoryKeyValueCache<T> : KeyValueCache<T> {
    private val map = mutableMapOf<String, T>()
    override fun put(data: T, key: String): T {
        return data.apply { map[key] = this }
    }

    override fun remove(data: String?) {
        map.remove(data)
    }

    override fun get(key: String): T {
        // getValue throws NoSuchElementException for a missing key, so this never returns null
        // even though the interface allows it.
        return map.getValue(key)
    }

    override fun clear() {
        map.clear()
    }
}
