package app.cache.keys

/**
 * Walks the keys of one cache level's records; [remove] drops the record of the key last returned from the
 * cache.
 */
class KeySetIterator(private val keySet: CacheKeySet) : MutableIterator<String> {
    private val keys = keySet.keys.iterator()
    private var current: String? = null

    override fun hasNext(): Boolean = keys.hasNext()

    override fun next(): String = keys.next().also { current = it }

    override fun remove() {
        val key = checkNotNull(current) { "next() was not called" }
        keySet.removeRecord(key)
        current = null
    }
}
