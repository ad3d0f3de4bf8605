package options

import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.wishlist.presentation.addition.views.WishListAdditionDialog

/** An option of a dialog the wishlist addition sheet shows; [kind] tells which. */
class OptionAction(
    private val optionDialog: MultipleOptionDialog,
    private val kind: Int,
    private val sheet: WishListAdditionDialog,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // The course is already in that list: accepting only closes the notice, the sheet stays open.
            3 -> optionDialog.dismiss()
            else -> throw IllegalArgumentException("Unknown option $kind of ${sheet.javaClass.simpleName}")
        }
    }
}
