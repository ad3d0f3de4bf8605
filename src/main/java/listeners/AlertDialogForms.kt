package listeners

import android.content.Context

/** The app's two-button alert dialog, for callers that name the context, the message and both buttons so. */
fun showAlertDialog(
    context: Context,
    title: String?,
    message: String,
    buttonTitle: String,
    clickAction: () -> Unit,
    cancelTitle: String,
    cancelAction: () -> Unit,
) = context.showAlertDialog(title, message, buttonTitle, clickAction, cancelTitle, cancelAction)
