package playlist

import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo

/** The lesson list beside the player, as the course player screen drives it. */
interface PlaylistController {
    fun setSelectedVideo(position: Int)
    fun markVideoWatched(position: Int)
    fun scrollToVideo(position: Int, smooth: Boolean)
    fun updateProgressWidth(width: Int)

    /** The course loaded: the list shows its lessons from [video], locked unless [hasFullAccess]. */
    fun onVideoLoaded(course: Course, video: MostRecentViewedVideo, hasFullAccess: Boolean)
}
