/*
 * Each method makes one tracker.track call on the main destination, with a fixed event name, the
 * page type, the course id and one more id.
 */
package app.tracking

import analytics.AnalyticsEvents
import app.course4.PageType
import app.tracking9.EventTracker

/** Sends the download and certificate events that the course lists share. */
class CommonDownloadsTracking(private val tracker: EventTracker) {

    /**
     * The page type is paired as the PageType object itself, while LessonTracker sends its value.
     */
    fun trackDownloadClick(eventPage: PageType, courseId: Int, lessonId: Int) {
        tracker.track(
            AnalyticsEvents.main,
            "download_clicked",
            Pair("page_type", eventPage),
            Pair("course_id", courseId),
            Pair("lesson_id", lessonId)
        )
    }

    /**
     * Same shape as trackDownloadClick, with category_id in place of lesson_id.
     */
    fun trackCertificate(eventPage: PageType, courseId: Int, categoryId: Int) {
        tracker.track(
            AnalyticsEvents.main,
            "certificate_download_clicked",
            Pair("page_type", eventPage),
            Pair("course_id", courseId),
            Pair("category_id", categoryId)
        )
    }
}
