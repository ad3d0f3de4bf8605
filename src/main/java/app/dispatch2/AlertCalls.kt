package app.dispatch2

import android.content.Context
import app.ui.showAlertDialog as showAlert

/**
 * The app's alert dialog under the argument names this package's branches call it with: [message]
 * with a positive button and, when [negativeButtonText] is given, a negative one.
 */
internal fun Context.showAlertDialog(
    title: String?,
    message: String,
    positiveButtonText: String,
    positiveButtonClickListener: () -> Any? = {},
    negativeButtonText: String? = null,
    negativeButtonClickListener: () -> Any? = {},
) = showAlert(
    title = title,
    content = message,
    positiveText = positiveButtonText,
    positiveAction = { positiveButtonClickListener() },
    negativeText = negativeButtonText,
    negativeAction = { negativeButtonClickListener() },
)
