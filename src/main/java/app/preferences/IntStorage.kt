package app.preferences

/**
 * Int values stored under string keys.
 */
interface IntStorage {
    /** The value stored under [key]. */
    fun getInt2(key: String): Int

    /** Stores [value] under [key] and tells whether the write succeeded. */
    fun putInt2(value: Int, key: String): Boolean
}
