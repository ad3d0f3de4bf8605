package actions

import org.dalririx.wishlist.presentation.creation.views.CreateListDialog

/**
 * A snack bar's action, chosen by kind: 1 (and any other) tries again to save the list of the create-list dialog
 * whose request failed.
 */
class SnackbarAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> (target as CreateListDialog).saveList()
        }
    }
}
