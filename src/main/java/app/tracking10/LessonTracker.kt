package app.tracking10

import analytics.AnalyticsEvents
import analytics6.CourseClickParams
import app.course4.PageType
import app.course4.TrackingSource
import app.courses.repository.TrackingRepository
import app.tracking9.EventTracker
import io.reactivex.rxjava3.core.Single

/**
 * Course and lesson events. The course events first read the course's category and access from
 * the tracking repository, then send them with the place the user came from.
 */
class LessonTracker(
    private val tracker: EventTracker,
    private val trackingRepository: TrackingRepository
) {

    /** A course was opened from a list or a screen. */
    fun loadCourse(courseId: String, source: TrackingSource?, listId: Int?): Single<Unit> =
        trackCourse("course_clicked", courseId, source, listId)

    /** A course was opened from the project viewer, under the name that screen calls. */
    fun trackStart(courseId: String, source: TrackingSource?, listId: Int?): Single<Unit> =
        loadCourse(courseId, source, listId)

    /** A course landing was visited. */
    fun trackCourseVisited(courseId: String, source: TrackingSource?, listId: Int?): Single<Unit> =
        trackCourse("course_visited", courseId, source, listId)

    /** A course was added to or removed from a wishlist. */
    fun trackWishlistClick(courseId: String, source: TrackingSource?, listId: Int?): Single<Unit> =
        trackCourse("wishlist_clicked", courseId, source, listId)

    fun trackLessonPlayClicked(
        unitId: String,
        courseId: String,
        lessonId: String,
        isBasicCourse: Boolean,
        pageType: PageType
    ) {
        tracker.track(
            AnalyticsEvents,
            "lesson_play_clicked",
            "unit_id" to unitId,
            "course_id" to courseId,
            "lesson_id" to lessonId,
            "is_basic" to isBasicCourse,
            "page_type" to pageType.value
        )
    }

    /** A lesson started playing in the course player's content, once per lesson in a row. */
    fun trackLessonPlayed(courseId: String, lessonId: String, categoryId: String, isBasicCourse: Boolean, pageType: PageType) {
        tracker.track(
            AnalyticsEvents,
            "lesson_played",
            "course_id" to courseId,
            "lesson_id" to lessonId,
            "category_id" to categoryId,
            "is_basic" to isBasicCourse,
            "page_type" to pageType.value
        )
    }

    private fun trackCourse(
        eventName: String,
        courseId: String,
        source: TrackingSource?,
        listId: Int?
    ): Single<Unit> =
        trackingRepository.getCourseParams(courseId).map { params: CourseClickParams ->
            tracker.track(
                AnalyticsEvents,
                eventName,
                "course_id" to params.courseId,
                "category_id" to params.categoryId,
                "is_basic" to params.isBasic,
                "is_course_purchased" to params.isCoursePurchased,
                "source" to source?.toTrackingValue(),
                "list_id" to listId
            )
        }
}
