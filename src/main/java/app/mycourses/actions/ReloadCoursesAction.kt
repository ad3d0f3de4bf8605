/*
 * Reloads the my-courses data in three steps: it executes wifiOnlyStore with Params(false),
 * refreshes wifiOnlyState, then asks the view model to notify using the stored category id, page
 * and query.
 */
package app.mycourses.actions

import app.storage4.WifiOnlyStore
import org.dalririx.mycourses.presentation.views.MyCoursesFragment

class ReloadCoursesAction(
    private val fragment: MyCoursesFragment,
    private val categoryId: Int,
    private val page: Int,
    private val query: String
) : () -> Unit {
    override fun invoke() {
        val certificateViewModel = fragment.myCoursesViewModel
        certificateViewModel.wifiOnlyStore.execute(WifiOnlyStore.Params(false))
        certificateViewModel.wifiOnlyState.refresh()
        fragment.myCoursesViewModel.notifyCertificate(categoryId, page, query)
    }
}
