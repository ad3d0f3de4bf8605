package app.downloads

import analytics.AnalyticsEvents
import app.tracking9.EventTracker
import downloads.LessonDownloadParams

class LessonRemovedTracker(
    private val eventsTracker: EventTracker,
    private val mapper: LessonParamsMapper
) {

    /**
     * Origin is sent first, followed by the same four course and lesson keys that
     * LessonParamsMapper builds.
     */
    fun trackLessonRemoved(lessonDownloadParams: LessonDownloadParams) {
        eventsTracker.track(
            AnalyticsEvents,
            "my_downloads_lesson_removed",
            *arrayOf(
                Pair("origin", lessonDownloadParams.origin),
                Pair("course_id", lessonDownloadParams.courseId),
                Pair("lesson_id", lessonDownloadParams.lessonId),
                Pair("category_id", lessonDownloadParams.categoryId),
                Pair("course_type", lessonDownloadParams.courseType)
            )
        )
    }
}
