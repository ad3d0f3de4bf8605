package app.settings2

import Da.n_2
import user.UserPreferences

/**
 * Contract for updating and reading the [UserPreferences] settings.
 *
 * @see [SettingsStoreImpl]
 */
interface SettingsStore {

    fun updateSetting(key: String, enabled: Boolean): n_2<Boolean>

    /**
     * Builds a snapshot of every toggle from the backing stores.
     */
    fun getSettings(): UserPreferences
}
