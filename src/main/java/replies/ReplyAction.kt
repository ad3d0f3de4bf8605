package replies

import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.wishlist.presentation.addition.views.WishListAdditionDialog

/** The second option of a prompt the wishlist addition sheet shows; [kind] tells which prompt. */
class ReplyAction(
    private val optionDialog: MultipleOptionDialog,
    private val kind: Int,
    private val sheet: WishListAdditionDialog,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // The lists failed to load: cancel closes the prompt and the sheet.
            4 -> {
                optionDialog.dismiss()
                sheet.dismiss()
            }
            else -> throw IllegalArgumentException("Unknown reply $kind")
        }
    }
}
