package videoplayer

import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo

/**
 * What the course content list beside the player hears: the player's course and lesson moves, and
 * the download and completion actions of the list's lessons and units.
 */
interface VideoPlayerListener {
    fun onPlaybackStarted()
    fun onVideoLoaded(course: Course, mostRecentViewedVideo: MostRecentViewedVideo, autoPlay: Boolean)
    fun onVideoScrollRequested(videoId: Int)
    fun onVideoDismissed(lessonId: Int)
    fun onLessonPlaying(lessonId: Int)
    fun onQualityChanged(videoId: Int)
    fun onMuteChanged(videoId: Int, isMute: Boolean)
    fun onLessonSelected(unitId: Int, lessonId: Int, courseId: Int, contentId: Int, progress: Double, hasAutoPlay: Boolean)
    fun retryLessonDownload(lessonId: Int)
    fun cancelDownload(lessonId: Int)
    fun showLessonOptions(lessonId: Int, courseId: Int, isBasic: Boolean, categoryId: Int)
    fun onDownloadProgressChanged(lessonId: Int?, progress: Double?, unitId: Int?)
    fun onUnitCompletionRemoved(unitId: Int, courseId: Int, contentId: Int)
}
