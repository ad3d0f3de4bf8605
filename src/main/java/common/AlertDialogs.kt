package common

import android.content.Context
import app.ui.showAlertDialog

/**
 * The app's alert dialog in the static form the merged handlers call: [defaults] marks the arguments that the
 * caller left at their defaults (a null action does nothing, a null title or negative text leaves that part out).
 */
object AlertDialogs {

    @JvmStatic
    fun show(
        context: Context,
        title: String?,
        content: String,
        positiveText: String,
        positiveAction: (() -> Unit)?,
        negativeText: String?,
        negativeAction: (() -> Unit)?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = context.showAlertDialog(title, content, positiveText, positiveAction ?: {}, negativeText, negativeAction ?: {})
}
