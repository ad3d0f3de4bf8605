package functional

import org.dalririx.R
import org.dalririx.wishlist.presentation.detail.view.WishListDetailActivity
import wishlist.listeners.TabSelectLambda
import wishliststate.RemoveCourseState

/**
 * How removing a course from the shown wishlist went ([kind] 1): a removal is confirmed; a first
 * failure offers to try that course again; a repeated failure only says so.
 */
class StatusCallback(private val activity: WishListDetailActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val snackbars = activity.snackbarManager
        when (value) {
            RemoveCourseState.Removed -> snackbars.show(
                R.string.wishlist_item_deleted, activity.binding.root, activity.getString(R.string.wishlist_item_deleted), SNACKBAR_DURATION
            )
            is RemoveCourseState.InProgress -> snackbars.show(
                R.string.wishlist_generic_error,
                activity.binding.root,
                activity.getString(R.string.wishlist_generic_error),
                SNACKBAR_DURATION,
                actionLabel = activity.getString(R.string.retry),
                onActionLabelClick = { TabSelectLambda(activity, value.courseId, 0).invoke() },
            )
            RemoveCourseState.Retry -> snackbars.show(
                R.string.wishlist_generic_error, activity.binding.root, activity.getString(R.string.wishlist_generic_error), SNACKBAR_DURATION
            )
        }
    }

    private companion object {
        const val SNACKBAR_DURATION = 5000
    }
}
