package app.settings2

import io.reactivex.rxjava3.core.Single
import user.UserPreferences

/**
 * Contract for updating and reading the [UserPreferences] settings.
 *
 * @see [SettingsStoreImpl]
 */
interface SettingsStore {

    fun updateSetting(key: String, enabled: Boolean): Single<Boolean>

    /**
     * Builds a snapshot of every toggle from the backing stores.
     */
    fun getSettings(): UserPreferences
}
