package app.settings

import X1.b_2
import X1.f_2

// Sets the value for the key, or removes the key when the value is null, then hands the preferences to the cache
suspend fun updateConfigValue(
    preferences: b_2,
    key: f_2.a_2<Any>,
    value: Any?,
    cache: SettingsCache
) {
    if (value != null) {
        preferences.d(key, value)
    } else {
        preferences.c()
        preferences.a_7.remove(key)
    }
    // The cache is refreshed in both branches, so removals reach it too.
    SettingsCache.updateFromPreferences(cache, preferences)
}
