package settings

import analytics.AnalyticsEvents
import app.storage4.AutoTranslationSettings
import app.storage4.OfflineStore
import app.storage4.PublicStore
import app.storage4.WifiOnlyStore
import app.tracking9.EventTracker

/**
 * Sends the user's app settings to analytics: as user properties whenever one changes, and as a
 * "settings_changed" event when it is changed on the settings screen. Keys never written are sent
 * with the same defaults that the settings screen shows.
 */
class SettingsTracker(
    private val tracker: EventTracker,
    private val wifiDownload: WifiOnlyStore,
    private val automaticTranslation: AutoTranslationSettings,
    private val publicStorage: PublicStore,
    private val pushNotificationsStorage: OfflineStore
) {

    private fun currentSettings(): Array<Pair<String, Any?>> = arrayOf(
        "download_only_with_wifi" to wifiDownload.isOnlyWifiDownload(),
        "automatic_translation" to automaticTranslation.isAutomaticTranslation(),
        "public_storage" to publicStorage.storage.getBoolean2("PUBLIC_STORAGE", false),
        "push_notifications_enabled" to pushNotificationsStorage.storage.getBoolean2("PUSH_NOTIFICATIONS", true)
    )

    /** Updates the user properties with the settings as they are now. */
    fun track() {
        tracker.trackWithFlag(AnalyticsEvents, currentSettings(), false)
    }

    /** Updates the user properties after a setting was changed outside the settings screen. */
    fun refresh() = track()

    /** A setting was changed on the settings screen. */
    fun trackSettingsChange() {
        tracker.track(AnalyticsEvents, "settings_changed", *currentSettings())
        track()
    }
}
