package dialogs

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.ui.showToast

/**
 * Shows an alert with [title] and [message]: its [positiveText] button runs [positiveAction], and a
 * [negativeText] button, when given, runs [negativeAction]; either button closes the alert.
 */
fun Context.showDialog(
    title: String,
    message: String,
    positiveText: String,
    positiveAction: DialogInterface.OnClickListener? = null,
    negativeText: String? = null,
    negativeAction: DialogInterface.OnClickListener? = null,
): AlertDialog {
    val builder = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText, positiveAction)
    if (negativeText != null) {
        builder.setNegativeButton(negativeText, negativeAction)
    }
    return builder.show()
}

/**
 * Shows [message] as the app's toast, [bottomMargin] (a dimension resource) above the bottom of [activity]; [mask] is
 * the compiled call's mask of the arguments left to their defaults (the toast's single-line flag).
 */
fun showMessage(message: String, activity: Activity, bottomMargin: Int, mask: Int) =
    activity.showToast(message, bottomMargin = bottomMargin)
