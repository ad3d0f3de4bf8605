package childcoursedata

import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.VideoItem

/** A child course as loaded for its screen, with what the user has done in it. */
data class ChildCourseData(
    val course: Course,
    val isPlusEligible: Boolean,
    val isPurchased: Boolean,
    val mostRecentViewedVideo: VideoItem?,
    val isVideoDownloaded: Boolean,
    val isLoading: Boolean,
    val shouldRecordVisit: Boolean,
)
