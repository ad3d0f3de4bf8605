/*
 * Sends an analytics event for a landing tab click. Position 0 sends the presentation tab event
 * and position 1 the content tab event, each with properties built from the current course. Any
 * other position, or a null currentCourse, sends nothing.
 */
package course.landing.listeners

import app.course.mapping.CommonUtils
import app.tracking.LandingCourseTracker
import analytics.AnalyticsEvents
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity

class TabClickTracker(
    private val position: Int,
    private val activity: MiveRoActivity,
) : () -> Unit {

    override fun invoke() {
        when (position) {
            0 -> {
                val viewModel = activity.landingViewModel
                viewModel.currentCourse?.let { course ->
                    val courseEvent = CommonUtils.buildCourseEvent(course = course)
                    viewModel.miveRoTracking.analytics.track(
                        AnalyticsEvents,
                        "landing_course_presentation_tab_clicked",
                        *LandingCourseTracker.buildCourseProperties(courseEvent),
                    )
                }
            }
            1 -> {
                val viewModel = activity.landingViewModel
                viewModel.currentCourse?.let { course ->
                    val courseEvent = CommonUtils.buildCourseEvent(course = course)
                    viewModel.miveRoTracking.analytics.track(
                        AnalyticsEvents,
                        "landing_course_content_tab_clicked",
                        *LandingCourseTracker.buildCourseProperties(courseEvent),
                    )
                }
            }
        }
    }
}
