package app.callbacks2

import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.wishlist.presentation.creation.views.CreateListDialog

/**
 * The discard confirmation's main option: closes the confirmation and the create-list dialog,
 * dropping what was typed. Every [kind] does the same.
 */
class ConfirmDiscardAction(
    private val confirmation: MultipleOptionDialog,
    private val kind: Int,
    private val dialog: CreateListDialog,
) : () -> Unit {
    override fun invoke() {
        confirmation.dismiss()
        dialog.dismiss()
    }
}
