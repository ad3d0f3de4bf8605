/*
 * Keeps the video resolutions, named by height, and marks which one is chosen.
 */
package app.player.settings

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import app.videosettings.VideoResolution

class VideoResolutionHelper(val trackSelector: DefaultTrackSelector) {

    val resolutions = mutableMapOf<String, VideoResolution>()

    fun selectResolution(newSelectedVideoResolution: String?) {
        val newResolutions = mutableMapOf<String, VideoResolution>()
        // Only the flags change, and no track selector parameters are set here. A null or unknown
        // name leaves every resolution disabled.
        resolutions.entries.associateTo(newResolutions, { entry -> entry.key to entry.value.copy(isEnabled = newSelectedVideoResolution == entry.key) })
        resolutions.putAll(newResolutions)
    }

    companion object
}
