package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * A store kept in its own shared-preferences file, named by the subclass. The file is opened on
 * first use.
 */
abstract class PrefsStore(private val context: Context) {

    abstract fun getPrefsName(): String

    val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE)
    }
}
