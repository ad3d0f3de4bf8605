package prompts

import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.wishlist.presentation.addition.views.WishListAdditionDialog

/** The first option of a prompt the wishlist addition sheet shows; [kind] tells which prompt. */
class PromptAction(
    private val optionDialog: MultipleOptionDialog,
    private val kind: Int,
    private val sheet: WishListAdditionDialog,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // The lists failed to load: retry closes the prompt and loads them again.
            5 -> {
                optionDialog.dismiss()
                sheet.viewModel.loadWishlists()
            }
            else -> throw IllegalArgumentException("Unknown prompt $kind")
        }
    }
}
