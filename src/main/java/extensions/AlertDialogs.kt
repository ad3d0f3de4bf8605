package extensions

import android.content.Context
import app.ui.showAlertDialog as showAppAlertDialog

/** The app's alert dialog, as app.ui builds it. */
fun Context.showAlertDialog(
    title: String? = null,
    content: String,
    positiveText: String,
    positiveAction: () -> Unit = {},
    negativeText: String? = null,
    negativeAction: () -> Unit = {},
    cancelable: Boolean = true,
    isDefaultTheme: Boolean = true,
) = showAppAlertDialog(title, content, positiveText, positiveAction, negativeText, negativeAction, cancelable, isDefaultTheme)

/** The same dialog, for callers that name the message and its button so. */
fun Context.showAlertDialog(title: String? = null, message: String, positiveButtonText: String, positiveButtonAction: () -> Unit) =
    showAppAlertDialog(title, message, positiveButtonText, positiveButtonAction)

/** The same dialog with only a dismissing button, for callers that pass the context and name the button so. */
fun showAlertDialog(context: Context, title: String? = null, message: String, rightButtonText: String) =
    context.showAlertDialog(title = title, content = message, positiveText = rightButtonText)
