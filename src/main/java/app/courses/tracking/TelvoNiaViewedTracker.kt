/*
 * Sends a course_projects_viewed event through the CoursesTracker's tracker each time it is
 * applied as an RxJava Function; course, category and course type come from each input, while
 * project count and source tab stay fixed from construction.
 */
package app.courses.tracking

import model.projects.CoursesProjectsTrackingInfo
import io.reactivex.rxjava3.functions.Function
import analytics.AnalyticsEvents

class TelvoNiaViewedTracker(
    private val coursesTracker: CoursesTracker,
    private val projectCount: Int,
    private val sourceTab: Boolean,
) : Function<CoursesProjectsTrackingInfo, Unit> {
    override fun apply(coursesProjectsTrackingInfo: CoursesProjectsTrackingInfo) {
        // The course type is course_basics when isBasic is true, else course_originals.
        coursesTracker.tracker.track(
            AnalyticsEvents,
            "course_projects_viewed",
            "course_id" to coursesProjectsTrackingInfo.courseId,
            "category_id" to coursesProjectsTrackingInfo.categoryId,
            "course_type" to if (coursesProjectsTrackingInfo.isBasic) "course_basics" else "course_originals",
            "project_count" to projectCount,
            "source_tab" to sourceTab
        )
    }
}
