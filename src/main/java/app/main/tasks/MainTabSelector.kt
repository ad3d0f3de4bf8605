/*
 * Moves the main screen to a tab chosen by index when run. Indices 0, 2, 4 and any unknown value
 * select bottom-navigation items. Index 1 instead pushes a search event with the query and
 * categories into the main view model, choosing the logged-in or logged-out event from the current
 * state. Index 3 selects an item and may then switch the section inside the courses and downloads
 * fragment.
 */
package app.main.tasks

import org.dalririx.mycourses.presentation.views.MyCoursesDownloadsFragment
import org.dalririx.presentation.MainActivity
import app.search2.LoggedInSearchViewEvent
import org.dalririx.courses_core.domain.entities.Category
import app.search2.LoggedInState
import app.search2.LoggedOutSearchViewEvent
import app.search2.LoggedOutState

internal class MainTabSelector(
  val activity: MainActivity,
  val tab: Int,
  val section: MyCoursesDownloadsFragment.Tab?,
  val query: String?,
  val items: List<Category>?
) : Runnable {
  override fun run() {
    // Nothing runs once the fragment manager is destroyed.
    if (activity.supportFragmentManager.isDestroyed) return
    // Numbers passed to selectedItemId are bottom navigation menu item ids
    when (tab) {
      0 -> activity.bottomNavigation?.selectedItemId = 2131361875
      1 -> {
        // A missing query becomes an empty search.
        val queryParam = query ?: ""
        val viewModel = activity.mainViewModel
        val state = viewModel.state.value
        // Any other state, including null, posts no event.
        when (state) {
          is LoggedInState -> {
            viewModel.stateObservable.value = LoggedInSearchViewEvent(queryParam, items)
          }
          is LoggedOutState -> {
            viewModel.stateObservable.value = LoggedOutSearchViewEvent(queryParam, items)
          }
        }
      }
      2 -> activity.bottomNavigation?.selectedItemId = 2131361887
      3 -> {
        activity.bottomNavigation?.selectedItemId = 2131361883
        if (section == MyCoursesDownloadsFragment.Tab.Downloads) {
          // Only the first matching fragment is switched, 800 ms later on its handler; with no
          // fragment or no handler nothing happens.
          activity.supportFragmentManager.fragments.filterIsInstance<MyCoursesDownloadsFragment>()
            .firstOrNull()?.let { fragment ->
              fragment.handler?.postDelayed({ fragment.selectTab(MyCoursesDownloadsFragment.Tab.Downloads) }, 800L)
            }
        }
        else if (section == MyCoursesDownloadsFragment.Tab.MyCourses) {
          activity.supportFragmentManager.fragments.filterIsInstance<MyCoursesDownloadsFragment>()
            .firstOrNull()?.let { fragment ->
              fragment.handler?.postDelayed({ fragment.selectTab(MyCoursesDownloadsFragment.Tab.MyCourses) }, 800L)
            }
        }
      }
      4 -> activity.bottomNavigation?.selectedItemId = 2131361884
      else -> activity.bottomNavigation?.selectedItemId = 2131361875
    }
  }
}
