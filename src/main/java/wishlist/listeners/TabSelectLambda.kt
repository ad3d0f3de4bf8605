/*
 * A no-argument function object whose kind selects one of two actions. Kind 0 removes a course
 * from a wishlist after a tap, and any other kind switches the active profile tab. The int extra
 * serves as the first argument of removeCourse in the first case and as the tab position in the
 * second.
 */
package wishlist.listeners

import app.following.state.ProfileSuccessViewState
import app.course4.GestureType
import app.util.unboxOrZero
import follow.viewmodel.ProfileViewModel
import org.dalririx.wishlist.presentation.detail.view.WishListDetailActivity
import app.profile.tab.ProfileTab

class TabSelectLambda(private val receiver: Any, private val extra: Int, private val kind: Int) : () -> Any? {
  override fun invoke(): Any? {
    val position = extra
    when (kind) {
      0 -> {
        val wishListDetailActivity = receiver as WishListDetailActivity
        wishListDetailActivity.snackbarManager.show(2131887518)
        wishListDetailActivity.snackbarManager.pendingItems.clear()
        // Passes extra as the first argument with no course list and a click gesture type, after
        // the snackbar is shown and its pending items are cleared.
        wishListDetailActivity.viewModel.removeCourse(position, wishListDetailActivity.listId, null, GestureType.CLICk)
        return Unit
      }
      else -> {
        val profileViewModel = receiver as ProfileViewModel
        // pageCount is stored even when the state is not a success state, and the tab lookup below
        // reads this stored value.
        profileViewModel.pageCount = position
        val profileState = profileViewModel.mutableProfile
        val currentState = profileState.value
        if (currentState is ProfileSuccessViewState) {
          val tab = ProfileTab.values().firstOrNull { it.position == profileViewModel.pageCount }
            ?: throw NoSuchElementException("No tab found for this position")
          val tabState = currentState.copy(activeProfileTab = tab)

          // Actualizar contador de proyectos públicos
          val baseCount = profileViewModel.mutableCourseCount.value?.baseCounter.unboxOrZero()
          // The public project count is accumulator plus baseCounter, so an accumulator of 3 and a
          // base of 10 give 13.
          val updatedPostsCount = profileViewModel.mutableCourseCount.value?.accumulator.unboxOrZero() + baseCount

          // A single assignment publishes both the new active tab and the updated count.
          profileState.value = tabState.copy(
            user = tabState.user.copy(publicProjectsCount = updatedPostsCount)
          )
        }
        return Unit
      }
    }
  }
}
