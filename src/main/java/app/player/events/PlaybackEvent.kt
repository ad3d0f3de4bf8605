package app.player.events

/**
 * Sealed base for playback events, such as a changed speed setting.
 */
sealed class PlaybackEvent
