package dialogs

import org.dalririx.components.dialogs.MultipleOptionDialog

/** Builds the dialog that asks the user to confirm a report: [DialogsUtils.showOptionDialog]. */
object ConfirmationDialogFactory {
    fun create(onConfirm: () -> Any?): MultipleOptionDialog = DialogsUtils.showOptionDialog { onConfirm() }
}
