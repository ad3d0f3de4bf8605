/*
 * Writes and reads the user's settings across five stores, using fixed key names. updateSetting
 * writes the flag under the given key in the matching store, while automatic translation goes
 * through its own setter. It wraps the resulting value in an already-completed Single; an unknown
 * key writes nothing and yields false. getSettings reads all five values back into one
 * UserPreferences, applying defaults when a key is absent.
 */
package app.settings2

import app.storage4.AutoTranslationSettings
import app.storage4.OfflineStore
import app.storage4.PublicStore
import app.storage4.ToggleStore
import app.storage4.WifiOnlyStore
import user.UserPreferences
import io.reactivex.rxjava3.core.Single

/**
 * Assigns and retrieves the setting values kept in the stores.
 *
 * @see [SettingsStore]
 */
class SettingsStoreImpl(
    val wifiDownload: WifiOnlyStore,
    val downloadMediumQuality: ToggleStore,
    val automaticTranslation: AutoTranslationSettings,
    val publicStorage: PublicStore,
    val pushNotificationsStorage: OfflineStore
) : SettingsStore {

    // Each branch yields the value that was stored.
    override fun updateSetting(key: String, enabled: Boolean) = when (key) {
        "PUBLIC_STORAGE" -> {
            val params = PublicStore.Params(enabled)
            // The key literal itself is the storage key, so the reads in getSettings must use the
            // same strings.
            publicStorage.storage.putBoolean2(
                key,
                params.enabled
            )
            params.enabled
        }
        "DOWNLOAD_MEDIUM_QUALITY" -> {
            val params = ToggleStore.Params(enabled)
            downloadMediumQuality.storage.putBoolean2(
                key,
                params.enabled
            )
            params.enabled
        }
        "AUTOMATIC_TRANSLATION" ->
            automaticTranslation.setAutomaticTranslation(
                AutoTranslationSettings.Params(enabled)
            )

        "ONLY_WIFI_DOWNLOAD" -> {
            val params = WifiOnlyStore.Params(enabled)
            wifiDownload.storage.putBoolean2(
                key,
                params.enabled
            )
            params.enabled
        }
        "PUSH_NOTIFICATIONS" -> {
            val params = OfflineStore.Params(enabled)
            pushNotificationsStorage.storage.putBoolean2(
                key,
                params.enabled
            )
            // An unknown key also emits false, so a false result alone does not show that a write
            // happened.
            params.enabled
        }
        else -> false
    }.let { Single.just(it) }

    /**
     * The arguments are positional (wifi-only, automatic translation, public storage, push
     * notifications, medium quality) and must follow the UserPreferences constructor order.
     */
    override fun getSettings() = UserPreferences(
        wifiDownload.isOnlyWifiDownload(),
        automaticTranslation.isAutomaticTranslation(),
        publicStorage.storage.getBoolean2(
            "PUBLIC_STORAGE",
            false
        ),
        pushNotificationsStorage.storage.getBoolean2(
            "PUSH_NOTIFICATIONS",
            true
        ),
        downloadMediumQuality.storage.let {
            if (!it.contains("DOWNLOAD_MEDIUM_QUALITY")) false
            else it.getBoolean2("DOWNLOAD_MEDIUM_QUALITY", false)
        }
    )
}
