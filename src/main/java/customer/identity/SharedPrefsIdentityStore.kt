/*
 * Keeps the identifier and device token in a SharedPreferences file per site: for package
 * "com.app" and site "s1" the file is "io.customer.sdk.com.app.s1", resolved once on first use.
 * Reads return null on any failure, such as a key holding a non-string value.
 */
package customer.identity

import android.content.Context
import androidx.core.content.edit
import preferences.PrefsStore

class SharedPrefsIdentityStore(
    context: Context,
    val siteId: String
) : PrefsStore(context), IdentityStore {
    private val resolvedPrefsName: String by lazy {
        "io.customer.sdk.${context.packageName}.$siteId"
    }

    override fun getPrefsName(): String = resolvedPrefsName

    override fun getIdentifier(): String? = runCatching {
        prefs.getString(PREFS_IDENTIFIER_KEY, null)
    }.getOrNull()

    override fun getDeviceToken(): String? = runCatching {
        prefs.getString(PREFS_DEVICE_TOKEN_KEY, null)
    }.getOrNull()

    override fun clearIdentifier(identifier: String) {
        // edit applies rather than commits, so the removal shows at once but reaches disk later.
        prefs.edit {
            remove(PREFS_IDENTIFIER_KEY)
        }
    }

    override fun clearDeviceToken() {
        prefs.edit {
            remove(PREFS_DEVICE_TOKEN_KEY)
        }
    }

    companion object {
        private const val PREFS_IDENTIFIER_KEY = "identifier"
        private const val PREFS_DEVICE_TOKEN_KEY = "device_token"
    }
}
