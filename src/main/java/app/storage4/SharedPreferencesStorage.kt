/*
 * Implements KeyValueStorage over one private SharedPreferences file, which is opened lazily on
 * first use. Each write opens an editor and saves the change in the background with apply, while
 * reads go straight to the preferences. Missing numbers read as 0 and missing strings as empty.
 * Lists are stored as Gson JSON strings under their key.
 */
package app.storage4

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class SharedPreferencesStorage(context: Context) : KeyValueStorage {

    /**
     * Deferred so the preferences file is opened on the first read or write, not when the object
     * is constructed.
     */
    private val preferences = lazy {
        context.getSharedPreferences(
            "DALRIRIX",
            Context.MODE_PRIVATE
        )
    }

    private val gson = Gson()

    override fun putInt(value: Int, key: String) {
        getPreferences().edit().putInt(key, value).apply()
    }

    override fun putLong(value: Long, key: String) {
        getPreferences().edit().putLong(key, value).apply()
    }

    override fun getInt(key: String): Int {
        return getPreferences().getInt(key, 0)
    }

    override fun putString(key: String, value: String) {
        getPreferences().edit().putString(key, value).apply()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getPreferences().getBoolean(key, defaultValue)
    }

    override fun getLong(key: String): Long {
        return getPreferences().getLong(key, 0)
    }

    override fun <T> putList(key: String, list: List<T>) {
        getPreferences().edit().putString(key, gson.toJson(list)).apply()
    }

    override fun getPurchaseTotalValue(): Float {
        return getPreferences().getFloat(PURCHASE_TOTAL_VALUE, 0F)
    }

    override fun remove(key: String) {
        getPreferences().edit().remove(key).apply()
    }

    override fun setPurchaseTotalValue(brlTotalValue: Float) {
        getPreferences().edit().putFloat(PURCHASE_TOTAL_VALUE, brlTotalValue).apply()
    }

    override fun getString(key: String): String {
        // A missing key and a stored null both come back as an empty string.
        return getPreferences().getString(key, "").orEmpty()
    }

    override fun contains(key: String): Boolean {
        return getPreferences().contains(key)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getList(key: String): List<T> {
        val json: String? = getPreferences().getString(key, null)
        val list = json?.let {
            // The type token names no element type, so Gson uses its default element types and the
            // cast to List<T> is unchecked. For example, a stored [1,2] comes back as the Doubles
            // 1.0 and 2.0.
            val type: Type = object : TypeToken<List<*>?>() {}.type
            Gson().fromJson<Any>(it, type) as List<T>
        }
        // An absent key yields an empty list rather than null.
        return list ?: emptyList()
    }

    override fun putBoolean(key: String, value: Boolean) {
        getPreferences().edit().putBoolean(key, value).apply()
    }

    private fun getPreferences(): SharedPreferences {
        return preferences.value
    }

    companion object {
        private const val PURCHASE_TOTAL_VALUE = "PURCHASE_TOTAL_VALUE"
    }
}
