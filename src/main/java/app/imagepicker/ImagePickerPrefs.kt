/*
 * Stores per-key show flags in the private "ImagePicker" preferences: each key reads true until
 * markDismissed writes false, and from then on shouldShow returns false.
 */
package app.imagepicker

import android.content.Context
import android.content.Context.MODE_PRIVATE
import androidx.core.content.edit

object ImagePickerPrefs {
    private const val PREF_NS = "ImagePicker"

    fun shouldShow(context: Context, key: String): Boolean {
        return context.getSharedPreferences(PREF_NS, MODE_PRIVATE).getBoolean(key, true)
    }

    fun markDismissed(context: Context, key: String) {
        context.getSharedPreferences(PREF_NS, MODE_PRIVATE).edit { putBoolean(key, false) }
    }
}
