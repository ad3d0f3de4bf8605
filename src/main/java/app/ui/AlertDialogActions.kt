package app.ui

import android.content.Context

/**
 * The two-button dialog under the names of the other version: [actionAccept] runs from the
 * platform's OK button, and the [close] button runs [actionClose].
 */
fun Context.showAlertDialog(
    title: String?,
    message: String,
    actionAccept: () -> Unit,
    close: String,
    actionClose: () -> Unit,
) = showAlertDialog(
    title = title,
    content = message,
    positiveText = getString(android.R.string.ok),
    positiveAction = actionAccept,
    negativeText = close,
    negativeAction = actionClose,
)
