/*
 * Builds a non-cancellable two-button option dialog and wires its actions to the caller's
 * onConfirm.
 */
package app.ui.dialogs

import org.dalririx.components.dialogs.MultipleOptionDialog

/**
 * Gets dialog for option
 */
fun showOptionDialog(onConfirm: () -> Unit): MultipleOptionDialog {
    val builder = MultipleOptionDialog.Builder()
    builder.titleRes = 2131887225
    builder.messageRes = 2131887224
    builder.setLeftContentButtonRes(R.string.secondary_button_text_cancel_dialog)
    builder.setRightContentButtonRes(
        R.string.primary_button_text_cancel_dialog,
        MultipleOptionDialog.Builder.ButtonColor.GRAY
    )
    builder.enableCancel = false

    val dialog = builder.create()
    // The first action runs onConfirm and then dismisses; the second only dismisses.
    dialog.setButtonActions({ onConfirm(); dialog.dismiss() }, { dialog.dismiss() })
    // The dialog is only created and returned; the caller must display it.
    return dialog
}
