package app.dispatch3

import android.content.Context
import app.ui.showAlertDialog as showAlert

// The app's alert dialog under the argument names this package's branches call it with.

/** An alert of [message] whose confirm button [confirmationText] runs [onConfirm], with an optional cancel button. */
@JvmName("showAlertDialogOnReceiver")
internal fun Context.showAlertDialog(
    title: String?,
    message: String,
    confirmationText: String,
    onConfirm: () -> Any?,
    cancelText: String? = null,
    onCancel: () -> Any? = {},
) = showAlert(
    title = title,
    content = message,
    positiveText = confirmationText,
    positiveAction = { onConfirm() },
    negativeText = cancelText,
    negativeAction = { onCancel() },
)

/** An alert of [message] with a positive and a negative button and their actions. */
internal fun Context.showAlertDialog(
    title: String?,
    message: String,
    positiveButton: String,
    positiveAction: () -> Any?,
    negativeButton: String,
    negativeAction: () -> Any?,
) = showAlert(
    title = title,
    content = message,
    positiveText = positiveButton,
    positiveAction = { positiveAction() },
    negativeText = negativeButton,
    negativeAction = { negativeAction() },
)
