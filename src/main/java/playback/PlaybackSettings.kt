package playback

import app.player.settings.PlayerSettingsManager

/** The playback settings a player offers to choose from, beside its speeds: qualities, subtitles and audio tracks. */
class PlaybackSettings(private val settingsManager: PlayerSettingsManager) {

    /** Whether the item playing offers a choice: more than one quality or audio track, or any subtitles. */
    fun isEnabled(): Boolean =
        settingsManager.videoResolutionHelper.resolutions.size > 1 ||
            settingsManager.audioHelper.audioByLocale.size > 1 ||
            settingsManager.subtitleHelper.subtitlesByLocale.isNotEmpty()
}
