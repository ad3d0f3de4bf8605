/*
 * Playback event carrying the new player settings; speed rereads settings.speedSelector on every
 * access.
 */
package app.player.events

import app.media.VideoPlayerSettings

data class SpeedSettingChangedEvent(val settings: VideoPlayerSettings) : PlaybackEvent() {
    /** The playback speed chosen. */
    val speed: Float get() = settings.speedSelector
}
