package app.dispatch2

import android.view.View
import snackbar.SnackBarManager

/**
 * The failure bar of this package's branches: [text] for [duration] ms under [id], with an
 * optional [actionText] that runs [actionListener].
 */
internal fun SnackBarManager.showFailed(
    id: Int,
    anchor: View?,
    text: String,
    duration: Int,
    actionText: String? = null,
    actionListener: () -> Any? = {},
) = show(id, anchor, text, duration, actionLabel = actionText, onActionLabelClick = { actionListener() })
