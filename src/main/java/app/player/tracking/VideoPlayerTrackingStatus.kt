/*
 * Records whether the half-viewed and 90%-viewed video milestones have been tracked; NONE has
 * neither set.
 */
package app.player.tracking

data class VideoPlayerTrackingStatus(
    val videoHalfViewedTracked: Boolean,
    val video90PctViewedTracked: Boolean
) {
    companion object {
        val NONE = VideoPlayerTrackingStatus(
            videoHalfViewedTracked = false,
            video90PctViewedTracked = false
        )
    }
}
