package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

// Sets the value for the key, or removes the key when the value is null, then hands the preferences to the cache
suspend fun updateConfigValue(
    preferences: MutablePreferences,
    key: Preferences.Key<Any>,
    value: Any?,
    cache: SettingsCache
) {
    if (value != null) {
        preferences[key] = value
    } else {
        preferences.remove(key)
    }
    // The cache is refreshed in both branches, so removals reach it too.
    SettingsCache.updateFromPreferences(cache, preferences)
}
