package choices

import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.wishlist.presentation.addition.views.WishListAdditionDialog

/** A choice of a dialog the wishlist addition sheet shows; [kind] tells which. */
class ChoiceAction(
    private val optionDialog: MultipleOptionDialog,
    private val kind: Int,
    private val sheet: WishListAdditionDialog,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // The course is already in that list: this choice closes the notice and the sheet.
            8 -> {
                optionDialog.dismiss()
                sheet.dismiss()
            }
            else -> throw IllegalArgumentException("Unknown choice $kind")
        }
    }
}
