package listeners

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

/** The static form of the app's alert dialog, imported here under this package. */
typealias AlertDialogs = common.AlertDialogs
