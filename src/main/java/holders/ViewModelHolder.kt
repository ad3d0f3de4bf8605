package holders

import app.settings2.SettingsStore
import app.settings2.UserSource
import app.storage4.KeyValueStorage
import user.UserPreferences

/**
 * Holds what the progression screens read about the user: the user, the settings saved on the
 * device, and the key-value storage behind them. [provide] hands out the saved settings.
 */
class ViewModelHolder(
    val userSource: UserSource,
    val settingsStore: SettingsStore,
    val keyValueStorage: KeyValueStorage,
) {
    fun provide(): UserPreferences = settingsStore.getSettings()
}
