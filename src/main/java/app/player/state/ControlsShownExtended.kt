package app.player.state

/**
 * Shown controls of a player that offers playback settings (quality, subtitles, audio) beside
 * play and seek; one shared instance, as for [ControlsShown].
 */
object ControlsShownExtended : ControlsState()
