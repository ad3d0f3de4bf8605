/*
 * Stores and reads integers in the given SharedPreferences.
 */
package app.storage2

import android.annotation.SuppressLint
import android.content.SharedPreferences
import app.preferences.IntStorage

/**
 * SharedPreferences-backed implementation of [IntStorage].
 */
class SharedPreferencesStore(
    private val sharedPreferences: SharedPreferences,
) : IntStorage {

    /**
     * A missing key reads as 0, the same as a stored 0.
     */
    override fun getInt2(key: String): Int = sharedPreferences.getInt(key, 0)

    /**
     * commit() writes synchronously and returns whether the write succeeded; note the value comes
     * before the key.
     */
    @SuppressLint("ApplySharedPref")
    override fun putInt2(value: Int, key: String): Boolean =
        sharedPreferences.edit().putInt(key, value).commit()
}
