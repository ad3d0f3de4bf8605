package liveplayer

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.SurfaceView
import android.widget.FrameLayout
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

/**
 * The live class's video: a surface that its own ExoPlayer [player] draws the stream on. It draws
 * no controls of its own (the screen's controls sit above it); [setCaptionsEnabled] turns the
 * stream's text tracks on or off.
 */
class LivePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val player: ExoPlayer = ExoPlayer.Builder(context).build()

    var controlsEnabled = true
        private set

    init {
        val surface = SurfaceView(context)
        addView(surface, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        player.setVideoSurfaceView(surface)
    }

    fun setControlsEnabled(enabled: Boolean) {
        controlsEnabled = enabled
    }

    fun setCaptionsEnabled(enabled: Boolean) {
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !enabled)
            .build()
    }

    /** Loads the stream at [playbackUrl], with the viewer's [playerToken] when the stream needs one. */
    fun load(playbackUrl: String, playerToken: String) {
        val uri = Uri.parse(playbackUrl).let {
            if (playerToken.isEmpty()) it else it.buildUpon().appendQueryParameter("token", playerToken).build()
        }
        player.setMediaItem(MediaItem.fromUri(uri))
        player.prepare()
    }
}
