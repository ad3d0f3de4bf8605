package app.auth.forms

import analytics.AnalyticsEvents
import app.courses.tracking.CoursesTracker
import model.projects.CoursesProjectsTrackingInfo
import org.dalririx.signInUp.domain.exceptions.DataValidationException
import io.reactivex.rxjava3.functions.Function

/**
 * Runs one of several small functions, chosen by [kind], on [target] and [argument].
 */
class ActionFunction(val target: Any?, val kind: Int, val argument: Any?) : Function<Any?, Any?> {

    /**
     * The casts of target, argument and value depend on kind; a mismatched combination throws
     * ClassCastException.
     */
    override fun apply(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Rejects an e-mail address that does not match the sign-up pattern
                if (!(target as SignUpValidator).emailPattern.matcher(argument as String).matches()) {
                    throw DataValidationException(R.string.validation_email)
                }
                // Unit means the address passed; failure is reported only by the exception.
                return Unit
            }
            1 -> {
                // True when any of the purchased list ids is among the given ids
                val purchasedListIds = value as List<Int>
                // An empty purchased list always gives false.
                return purchasedListIds.any { (argument as List<*>).contains(it) }
            }
            else -> {
                // Every kind other than 0 or 1 lands here, so target must be a CoursesTracker.
                val coursesProjectsTrackingInfo = value as CoursesProjectsTrackingInfo
                val tracker = target as CoursesTracker
                tracker.analytics.track(
                    AnalyticsEvents,
                    "course_project_delete_click",
                    "course_id" to coursesProjectsTrackingInfo.courseId,
                    "category_id" to coursesProjectsTrackingInfo.categoryId,
                    "id" to (argument as String)
                )
                return Unit
            }
        }
    }
}
