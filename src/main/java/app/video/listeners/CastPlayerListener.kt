/*
 * Adapts ExoPlayer Player.Listener events for a cast player into optional lambdas, each of which
 * defaults to a no-op. Playback state changes go to the idle, buffering and ready lambdas. The
 * start of playback goes to the playing lambda. onFullScreenWasClicked is the only public one.
 */
package app.video.listeners

import com.google.android.exoplayer2.Player
import app.media.VideoPlayerSettings

class CastPlayerListener(
    private val onPlayerIsReady: () -> Unit = {},
    private val onPlayerIsBuffering: () -> Unit = {},
    private val onPlayerIdle: () -> Unit = {},
    private val onPlayerIsPlaying: () -> Unit = {},
    private val onPlayerCrashed: (position: Int, title: String, videoId: String, playerSettings: VideoPlayerSettings, progress: Long) -> Unit = { _,_,_,_,_ -> },
    private val onPlayerFileNotFoundError: (position: Int, title: String, videoId: String, playerSettings: VideoPlayerSettings, progress: Long) -> Unit = { _,_,_,_,_ -> },
    private val onSubtitlesError: (position: Int, title: String, videoId: String, playerSettings: VideoPlayerSettings, progress: Long) -> Unit = { _,_,_,_,_ -> },
    private val onVideoFinished: (playerSettings: VideoPlayerSettings) -> Unit = { _ -> },
    val onFullScreenWasClicked: () -> Unit = {},
    private val onPlayCastWasClicked: () -> Unit = {},
    private val onCastSessionFinished: () -> Unit = {}
) : Player.Listener {


    // Playback state: 1 idle, 2 buffering, 3 ready
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Any state outside 1 to 3, such as 4 for ended, calls nothing.
        when (playbackState) {
            1 -> {
                onPlayerIdle()
            }
            2 -> {
                onPlayerIsBuffering()
            }
            3 -> {
                onPlayerIsReady()
            }
            else -> {}
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Only the switch into playing is reported, and isPlaying turning false triggers no
        // callback.
        if (isPlaying) {
            onPlayerIsPlaying()
        }
    }
}
