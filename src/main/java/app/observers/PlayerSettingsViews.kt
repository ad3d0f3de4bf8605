package app.observers

import app.player.settings.PlayerSettingsManager
import app.player.settings.VideoResolutionHelper
import audio.player.session.MediaPlayerSession
import org.dalririx.player.main.presentation.views.CustomPlayerView

/** The player view's settings session, where its quality, speed and track choices live. */
internal fun CustomPlayerView.videoSettingsViewModelOf(): MediaPlayerSession = videoSettingsViewModel

/** The helpers of the session's player settings. */
internal val MediaPlayerSession.playerController: PlayerSettingsManager
    get() = playerHelper

/** The helper that keeps the video qualities and the chosen one. */
internal val PlayerSettingsManager.resolutionHelper: VideoResolutionHelper
    get() = videoResolutionHelper
