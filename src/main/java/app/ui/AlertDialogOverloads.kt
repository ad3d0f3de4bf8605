package app.ui

import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** A one-button dialog whose button hands the dialog and the button to [onPositiveButton]. */
fun showAlertDialog(
    ctx: Context,
    title: String?,
    message: String,
    buttonPositiveText: String,
    onPositiveButton: (DialogInterface, Int) -> Unit,
) {
    MaterialAlertDialogBuilder(ctx, R.style.ScoreDialogInverse)
        .apply {
            if (title != null) setTitle(title)
            setMessage(message)
            setPositiveButton(buttonPositiveText, onPositiveButton)
        }.create()
        .show()
}

/** The two-button dialog, for callers that hand in the context; a null [onNegativeButton] only closes it. */
fun showAlertDialog(
    ctx: Context,
    title: String?,
    message: String,
    buttonPositiveText: String,
    onPositiveButton: () -> Unit,
    buttonNegativeText: String,
    onNegativeButton: (() -> Unit)?,
) = ctx.showAlertDialog(title, message, buttonPositiveText, onPositiveButton, buttonNegativeText, onNegativeButton ?: {})
