package app.downloads

import analytics.AnalyticsEvents
import app.tracking9.EventTracker
import downloads.LessonDownloadParams
import download.DownloadOrigin
import download.downloadType

class LessonRemovedTracker(
    val eventsTracker: EventTracker,
    private val mapper: LessonParamsMapper
) {
    /** The tracker the lesson download events go through. */
    val analytics: EventTracker get() = eventsTracker

    /** The same tracker, under the name the download view models read it by. */
    val tracker: EventTracker get() = eventsTracker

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

    /** Sent when a lesson download is started, with the course and lesson it belongs to. */
    fun trackDownload(courseId: String, lessonId: String, categoryId: String, isBasic: Boolean, origin: DownloadOrigin) {
        eventsTracker.track(
            AnalyticsEvents,
            "lesson_download_started",
            *arrayOf(
                Pair("origin", origin.trackingValue),
                Pair("course_id", courseId),
                Pair("lesson_id", lessonId),
                Pair("category_id", categoryId),
                Pair("course_type", downloadType(isBasic, false, false))
            )
        )
    }
}
