/*
 * Routes a view click by type. Type 0 asks the wish list to create a list, and 1 passes the bound
 * course row's id to the holder's action listener. Type 2 dismisses the Plus subscription dialog
 * by tag, and any other value calls the course list's listener. A null row or listener does
 * nothing.
 */
package ui.callbacks

import android.view.View
import courses.mycourses.MyCourseRow
import courses.mycourses.MyCourseViewHolder
import courseslist.CoursesListView
import org.dalririx.plus.subscription.landing.presentation.ui.PlusSubscriptionDialog
import org.dalririx.wishlist.presentation.mywishlist.views.WishListFragment

internal class ClickDispatcher(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) { when (type) {
        0 -> (target as WishListFragment).onCreateListClicked()
        1 -> {
            val row = (target as MyCourseViewHolder).item as MyCourseRow?
            if (row != null) {
                target.actionListener?.onIndexSelected(row.courseId)
            }
        }

        2 -> (target as PlusSubscriptionDialog).dismissDialogByTag("PlusSubscriptionDialog")
        else -> {
            val view = target as CoursesListView
            val listener = view.listener
            if (listener != null) {
                listener.onActionClicked()
            }
        }
    } }
}
