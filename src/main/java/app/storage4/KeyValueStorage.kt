package app.storage4

interface KeyValueStorage {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    /** A flag that was never stored reads as false. */
    fun getBoolean(key: String): Boolean = getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean)
    fun getString(key: String): String
    fun putString(key: String, value: String)
    /**
     * putInt and putLong take the value first and the key second, unlike the other setters.
     */
    fun putInt(value: Int, key: String)
    fun getInt(key: String): Int

    /** A timestamp in whole seconds; one never stored reads as 0. */
    fun getTimestamp(key: String): Int = getInt(key)
    fun saveTimestamp(value: Int, key: String) = putInt(value, key)

    fun getLong(key: String): Long
    fun putLong(value: Long, key: String)
    fun <T> putList(key: String, list: List<T>)
    fun <T> getList(key: String): List<T>

    /** [putList] under the name some callers use. */
    fun <T> put(key: String, list: List<T>) = putList(key, list)
    fun remove(key: String)
    fun getPurchaseTotalValue(): Float
    fun setPurchaseTotalValue(brlTotalValue: Float)
    fun contains(key: String): Boolean

    /** [getString] under the name some callers use. */
    fun getString2(key: String): String = getString(key)

    /** [getBoolean] under the name some callers use. */
    fun getBoolean2(key: String, defaultValue: Boolean): Boolean = getBoolean(key, defaultValue)

    fun putString2(key: String, value: String) = putString(key, value)

    fun putInt2(value: Int, key: String) = putInt(value, key)
}
