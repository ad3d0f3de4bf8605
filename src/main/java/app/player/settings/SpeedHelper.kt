/*
 * Holds the five playback speeds offered and applies a chosen one to the player.
 */
package app.player.settings

import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.ExoPlayer
import app.videosettings.VideoSpeed
import app.videosettings.VideoSpeeds

class SpeedHelper(val exoPlayer: ExoPlayer) {

    var speeds = listOf(VideoSpeeds.speed05, VideoSpeeds.speed075, VideoSpeeds.speed1, VideoSpeeds.speed15, VideoSpeeds.speed2)

    fun selectSpeed(speedName: String) {
        // Rebuilds the list so only the speed with the matching name is marked selected. An
        // unknown name marks none and leaves the player's speed unchanged.
        speeds = speeds.map { videoSpeed ->
            val selected = videoSpeed.speedName == speedName
            val speedValue = videoSpeed.speedValue
            if (selected) {
                exoPlayer.setPlaybackParameters(PlaybackParameters(speedValue))
            }
            VideoSpeed(videoSpeed.speedName, speedValue, selected)
        }
    }
}
