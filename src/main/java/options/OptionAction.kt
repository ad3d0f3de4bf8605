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
            // The notice of a first addition: the course is saved, so accepting closes the notice and the sheet.
            3 -> {
                optionDialog.dismiss()
                sheet.dismiss()
            }
            else -> throw IllegalArgumentException("Unknown option $kind of ${sheet.javaClass.simpleName}")
        }
    }
}
