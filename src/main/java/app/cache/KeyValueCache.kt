/*
 * Declares a string-keyed cache; get is an operator, so callers can write cache[key].
 */
package app.cache

interface KeyValueCache<T> {
    fun put(data: T, key: String): T

    fun remove(data: String?)

    operator fun get(key: String): T?

    fun clear()
}
