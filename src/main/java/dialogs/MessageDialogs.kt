package dialogs

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar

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
 * Shows [message] at the bottom of [activity], with the drawable [iconRes] before it, for
 * [durationSeconds] seconds.
 */
fun showMessage(message: String, activity: Activity, iconRes: Int, durationSeconds: Int) {
    val content = activity.findViewById<android.view.View>(android.R.id.content) ?: return
    val snackbar = Snackbar.make(content, message, Snackbar.LENGTH_LONG)
    snackbar.duration = durationSeconds * 1000
    snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        ?.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
    snackbar.show()
}
