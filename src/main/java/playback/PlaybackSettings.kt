package playback

import app.player.settings.PlayerSettingsManager
import app.util3.ColorUtils

/** The playback settings a player offers to choose from, beside its speeds: qualities, subtitles and audio tracks. */
class PlaybackSettings(private val settingsManager: PlayerSettingsManager) {

    /** The colour a hex string names, or the light grey default when it names none. */
    fun parseColorOrDefault(hexColor: String?): Int = ColorUtils().parseColorOrDefault(hexColor)

    /** Whether the item playing offers a choice: more than one quality or audio track, or any subtitles. */
    fun isEnabled(): Boolean =
        settingsManager.videoResolutionHelper.resolutions.size > 1 ||
            settingsManager.audioHelper.audioByLocale.size > 1 ||
            settingsManager.subtitleHelper.subtitlesByLocale.isNotEmpty()
}
