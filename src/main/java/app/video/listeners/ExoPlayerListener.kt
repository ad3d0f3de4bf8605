/*
 * Translates ExoPlayer Player.Listener events into the lambdas given at construction. These cover
 * track changes, seeks, errors, playback state, and play or pause. Playback state drives both the
 * buffering flag and keeping the screen on: buffering and ready keep it on, while idle and ended
 * release it. The finished, auto-transition, rewind and fast-forward lambdas default to no-ops,
 * and the others must be supplied.
 */
package app.video.listeners

import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.source.TrackGroupArray

class ExoPlayerListener(
    private val onPlayerIsPlaying: () -> Unit,
    private val onPlayerIsPaused: () -> Unit,
    private val onPlayerFinished: () -> Unit = {},
    private val onTracksChanged: (TrackGroupArray) -> Unit,
    private val onTrackAutoTransition: () -> Unit = {},
    private val onVideoRewind: () -> Unit = {},
    private val onVideoFastForward: () -> Unit = {},
    private val onError: (PlaybackException) -> Unit,
    private val onBuffering: (Boolean) -> Unit,
    private val onKeepScreenOn: (Boolean) -> Unit
) : Player.Listener {

    override fun onTracksChanged(tracks: Tracks) {
        // Each group in the newer Tracks object is unwrapped to its media TrackGroup. The groups
        // are then repacked, in the same order, into the TrackGroupArray type that the
        // onTracksChanged lambda expects.
        onTracksChanged.invoke(TrackGroupArray(*tracks.groups.map { it.mediaTrackGroup }.toTypedArray()))
    }

    // Reason 0 is an automatic transition, 1 a seek; a seek of exactly 10 s counts as fast forward or rewind
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        when (reason) {
            0 -> {
                onTrackAutoTransition()
            }
            1 -> {
                // For example, a seek from 30000 ms to 40000 ms fires onVideoFastForward, and a
                // seek to 20000 ms fires onVideoRewind. A seek to 35000 ms fires neither, and any
                // other reason is ignored.
                if (newPosition.positionMs == oldPosition.positionMs + 10000) {
                    onVideoFastForward()
                } else if (newPosition.positionMs == oldPosition.positionMs - 10000) {
                    onVideoRewind()
                }
            }
            else -> {}
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        onError(error)
    }

    // Playback state: 1 idle, 2 buffering, 3 ready, 4 ended
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Idle never touches the buffering flag, so it keeps whatever value the last buffering or
        // ready state set.
        when(playbackState) {
            1 -> {
                onKeepScreenOn(false)
            }
            2 -> {
                onBuffering(true)
                onKeepScreenOn(true)
            }
            3 -> {
                onBuffering(false)
                onKeepScreenOn(true)
            }
            4 -> {
                // onPlayerFinished runs before the screen-on flag is cleared.
                onPlayerFinished()
                onKeepScreenOn(false)
            }
            else -> {}
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // The two branches cover both values, so every change calls exactly one of the playing or
        // paused lambdas.
        when {
            isPlaying -> {
                onPlayerIsPlaying()
            }
            !isPlaying -> {
                onPlayerIsPaused()
            }
        }
    }
}
