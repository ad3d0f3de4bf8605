package app.settings

import androidx.datastore.preferences.core.Preferences

/**
 * The last settings read from or written to the preferences store, kept so that readers need not
 * wait on the store.
 */
class SettingsCache {

    var preferences: Preferences? = null
        private set

    companion object {
        /** Keeps a read-only copy of [preferences] in [cache]. */
        fun updateFromPreferences(cache: SettingsCache, preferences: Preferences) {
            cache.preferences = preferences.toPreferences()
        }
    }
}
