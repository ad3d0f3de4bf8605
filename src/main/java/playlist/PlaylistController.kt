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

    /** Lesson [lessonId] now plays muted (a preview) when [isMuted], else with sound. */
    fun onMuteChanged(lessonId: Int, isMuted: Boolean)

    /** The player moved to lesson [videoId]: the list selects it. */
    fun onSeekTo(videoId: Int)

    /** Lesson [videoId] played up to [percentage] percent, [progress] seconds in. */
    fun onPositionChanged(videoId: Int?, percentage: Double?, progress: Int?)
}
