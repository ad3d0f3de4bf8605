/*
 * Run as a callback, dismisses the snackbar keyed by this position, clears all tracked bars, then
 * removes that item from the view model.
 */
package app.wishlist4

import org.dalririx.wishlist.presentation.addition.views.WishListAdditionDialog

class WishListClearAction(private val dialog: WishListAdditionDialog, private val position: Int) : () -> Unit {
    override fun invoke() {
        dialog.snackbarHelper.dismiss(2131887513 + position)
        dialog.snackbarHelper.bars.clear()
        dialog.viewModel.removeItem(position)
    }
}
