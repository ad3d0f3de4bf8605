/*
 * Logs an analytics event when a tab of the my-courses screen is selected: index 0 sends the
 * courses-tab event and index 1 the downloads-tab event.
 */
package app.mycourses.actions

import analytics.AnalyticsEvents
import org.dalririx.mycourses.presentation.views.MyCoursesDownloadsFragment

class TrackTabSelectedAction(
    private val tabIndex: Int,
    private val fragment: MyCoursesDownloadsFragment
) : () -> Unit {
    override fun invoke() {
        // Any other index sends nothing, since this when has no else branch.
        when (tabIndex) {
            0 -> fragment.viewModel
                .tracker.analytics.trackEvent(AnalyticsEvents, "my_courses_courses_tab_selected")

            1 -> fragment.viewModel
                .tracker.analytics.trackEvent(AnalyticsEvents, "my_courses_downloads_tab_selected")
        }
    }
}
