/*
 * A VideoView that sizes itself from the video's dimensions and reports when rendering starts.
 * setVideoURI stores the string and hands the parsed Uri to the player. start installs an info
 * listener that, on each info event, reads the size from the stored Uri's metadata, or from the
 * MediaPlayer if that throws. onMeasure scales that size so it covers both sides of the offered
 * space, and a listener set through setStartListener hears when rendering starts.
 */
package org.dalririx.video_view.view

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.widget.VideoView

class AspectRatioVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {
    /**
     * The last known video size in pixels. While either value is 0, onMeasure keeps the default
     * size.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    private var startListener: StartListener? = null
    /**
     * The last string given to setVideoURI, re-parsed on every info event to read metadata.
     */
    private var videoUri: String? = null

    /**
     * Passes on anything that setDataSource or the integer parse throws; start's listener catches
     * it and falls back to the player.
     */
    @Throws(Exception::class)
    private fun setMeasurementByMetadata(uri: Uri) {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        // Released whether the size could be read or not.
        try {
            readMeasurement(mediaMetadataRetriever, uri)
        } finally {
            mediaMetadataRetriever.release()
        }
    }

    /**
     * A key missing from the metadata leaves the earlier value; a non-numeric value throws
     * NumberFormatException.
     */
    private fun readMeasurement(mediaMetadataRetriever: MediaMetadataRetriever, uri: Uri) {
        mediaMetadataRetriever.setDataSource(context, uri)
        mediaMetadataRetriever
            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.let {
                videoWidth = it.toInt()
            }
        mediaMetadataRetriever
            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.let {
                videoHeight = it.toInt()
            }
    }

    /**
     * The player reports 0 while no video size is known, so nothing is measured then.
     */
    private fun setMeasurementByMediaPlayer(mp: MediaPlayer) {
        videoWidth = mp.videoWidth
        videoHeight = mp.videoHeight
        if (videoWidth > 0 && videoHeight > 0) {
            measure(videoWidth, videoHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newWidth: Int
        var newHeight: Int
        // The starting size is the spec's size under AT_MOST or EXACTLY, and the video size under
        // UNSPECIFIED.
        newWidth = getDefaultSize(
            videoWidth,
            widthMeasureSpec)
        newHeight = getDefaultSize(
            videoHeight,
            heightMeasureSpec)
        if (videoWidth > 0 && videoHeight > 0) {
            val scaleX = videoWidth.toFloat()
            val scaleY = videoHeight.toFloat()
            val screenWidth = newWidth.toFloat()
            val screenHeight = newHeight.toFloat()
            // A zero-sized space gives a scale of 1, so the raw video size is measured.
            val scale: Float = if (scaleX == 0f ||
                scaleY == 0f ||
                screenWidth == 0f ||
                screenHeight == 0f
            ) {
                1f
            } else {
                val widthRatio = screenWidth / scaleX
                val heightRatio = screenHeight / scaleY
                // The larger ratio wins, so the result fills both sides and overflows one. For
                // example, a 1920x1080 video in a 1080x1920 space gives width ratio 0.5625 and
                // height ratio 1.777, which measures 3413x1920.
                if (widthRatio < heightRatio) {
                    heightRatio
                } else {
                    widthRatio
                }
            }
            newHeight = (videoHeight * scale).toInt()
            newWidth = (videoWidth * scale).toInt()
        }
        setMeasuredDimension(newWidth, newHeight)
    }

    fun setStartListener(listener: StartListener) {
        startListener = listener
    }

    override fun start() {
        // Each start replaces any earlier info listener with a new one.
        setOnInfoListener { mp, what, _ ->
            val uri = Uri.parse(videoUri ?: "")
            try {
                setMeasurementByMetadata(uri)
            } catch (e: Exception) {
                // Fall back to the player's own size when the metadata cannot be read
                try {
                    setMeasurementByMediaPlayer(mp!!)
                } catch (ex: IllegalStateException) {
                    ex.printStackTrace()
                }
            }
            // Returns true, marking the event handled, only for rendering start, while the size is
            // re-read on every info event.
            val started = what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START
            if (started) {
                startListener?.onVideoStarted()
            }
            started
        }
        super.start()
    }

    fun setVideoURI(vU: String?) {
        // The same string leaves the player untouched. A new value, including null, is stored
        // before the player gets it, because start's listener reads the stored string.
        if (this.videoUri != vU) {
            this.videoUri = vU
            super.setVideoURI(Uri.parse(vU ?: ""))
        }
    }

    /**
     * The view calls only onVideoStarted, which forwards to onVideoStart by default, so an
     * implementer can override either one.
     */
    interface StartListener {
        fun onVideoStarted() = onVideoStart()

        /** The video started rendering, under the name the Plus landing dialog takes it by. */
        fun onVideoStart() {}
    }

    companion object {
    }
}
