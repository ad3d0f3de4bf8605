/*
 * Holds two captured values and acts as a mapper switched on [kind] and as a zza/zzb callback. In
 * apply, kind 1 routes a course link by sign-in and access, kind 3 logs an edit-project analytics
 * event, and any other kind inserts the captured lesson download only when none exists yet. Each
 * path casts [first] and [second] to the types it needs.
 */
package app.course.handlers

import analytics.AnalyticsEvents
import app.courses.tracking.CoursesTracker
import app.deeplink.CourseLinkHandler
import courses.access.CourseAccessInfo
import downloads2.LessonDownloadDeps
import model.projects.CoursesProjectsTrackingInfo
import app.navigation.AppNavigator
import io.reactivex.rxjava3.functions.Function
import com.google.android.gms.internal.ads.Fq_2
import com.google.android.gms.internal.ads.X30
import com.google.android.gms.internal.ads.ig_2
import org.dalririx.downloadmanager.data.entities.LessonDownload

/**
 * Shared callback object; [kind] selects what [apply] does, [first] and [second] are its captured values.
 */
class LessonAccessHandler(
    val first: Any?,
    private val kind: Int,
    val second: Any?
) : Function<Any?, Any?>, X30<Any?> {

    override fun apply(value: Any?): Any? {
        when (kind) {
            1 -> {
                val courseAccessInfo = value as CourseAccessInfo
                val tokenLength = (first as CourseLinkHandler).session.userToken().length
                val navigator = second as AppNavigator
                val courseId = courseAccessInfo.courseId
                // An empty token, or a course without access, opens the course detail page. This
                // path has no community or full-access branch.
                if (tokenLength == 0) {
                    navigator.openCourseDetail(courseId)
                } else if (courseAccessInfo.hasAccess) {
                    navigator.openSelvoLia(courseId)
                } else {
                    navigator.openCourseDetail(courseId)
                }
                return Unit
            }
            3 -> {
                val trackingInfo = value as CoursesProjectsTrackingInfo
                val tracker = first as CoursesTracker
                tracker.analytics.trackEvent(
                    AnalyticsEvents,
                    "edit_project_option_click",
                    "course_id" to trackingInfo.courseId,
                    "category_id" to trackingInfo.categoryId,
                    "id" to (second as String)
                )
                return Unit
            }
            else -> {
                val exists = value as Boolean
                return when (exists) {
                    // Insertion happens only for a lesson download that does not exist yet; the
                    // repository call's result is returned as it is.
                    false -> (first as LessonDownloadDeps).repository.insertLessonDownload(second as LessonDownload)
                    // An existing download throws a RuntimeException with no message, so the
                    // calling stream ends in an error.
                    true -> throw RuntimeException()
                }
            }
        }
    }

    /**
     * Errors are ignored on this path.
     */
    override fun zza(error: Throwable) { }

    /**
     * Casts the result and calls R with the captured name and the captured ig_2 value.
     */
    override fun zzb(result: Any?) {
        (result as Fq_2).R(first as String, second as ig_2)
    }
}
