/*
 * Handles a choice made in an action sheet on the my-courses fragment. It first closes the
 * fragment's certificate dialog. It then reads the action id as a number and either calls
 * onRangeChanged or asks the view model to notify, using the stored category id, page and query.
 */
package app.mycourses.actions

import app.actionsheets.ActionSheetListener
import app.ui.menu.FirstLabeledIconItem
import app.ui.menu.SecondLabeledIconItem
import org.dalririx.mycourses.presentation.views.MyCoursesFragment

class ActionSheetClickListener(
    private val fragment: MyCoursesFragment,
    private val categoryId: Int,
    private val page: Int,
    private val query: String
) : ActionSheetListener {
    override fun onActionSelected(actionId: String) {
        fragment.certificateDialog?.dismiss()
        // Dismiss runs before the listener is cleared; both steps are skipped when the fragment
        // has no dialog.
        fragment.certificateDialog?.listener = null
        // toInt throws NumberFormatException for a non-numeric id; numeric ids matching neither
        // item type fall into the empty else branch.
        val selectedId = actionId.toInt()
        when (selectedId) {
            SecondLabeledIconItem.DEFAULT.type -> {
                fragment.onRangeChanged(categoryId, page)
            }

            FirstLabeledIconItem.DEFAULT.type -> {
                fragment.myCoursesViewModel.notifyCertificate(categoryId, page, query)
            }

            else -> {}
        }
    }
}
