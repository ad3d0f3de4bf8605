package liveplayer

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.video.VideoSize

/**
 * A live player listener that hands each callback to its lambda: the playback state (a
 * Player.STATE_* value), errors, the video's size and the format of the video track now playing.
 */
class PlayerListener(
    private val onStateChanged: (Int) -> Unit,
    private val onError: (PlaybackException) -> Unit,
    private val onVideoSizeChanged: (Int, Int) -> Unit,
    private val onQualityChanged: (Format) -> Unit
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) = onStateChanged.invoke(playbackState)

    override fun onPlayerError(error: PlaybackException) = onError.invoke(error)

    override fun onVideoSizeChanged(videoSize: VideoSize) =
        onVideoSizeChanged.invoke(videoSize.width, videoSize.height)

    override fun onTracksChanged(tracks: Tracks) {
        tracks.groups.filter { it.type == C.TRACK_TYPE_VIDEO }.forEach { group ->
            (0 until group.length).firstOrNull { group.isTrackSelected(it) }
                ?.let { onQualityChanged.invoke(group.getTrackFormat(it)) }
        }
    }
}
