/*
 * Updates the status bar of the fragment's activity: it animates the colour using the two stored
 * codes, then switches light status bar mode off.
 */
package app.mycourses.actions

import app.ui.animateStatusBarColor
import app.ui.setLightStatusBarMode
import org.dalririx.mycourses.presentation.views.MyCoursesDownloadsFragment

class UpdateNavigationAction(
    private val fragment: MyCoursesDownloadsFragment,
    private val firstCode: Int,
    private val secondCode: Int
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            // Both calls are skipped while the fragment has no activity, for example when it is
            // not attached.
            activity?.let { animateStatusBarColor(it, firstCode, secondCode) }
            activity?.let { setLightStatusBarMode(it, false) }
        }
    }
}
