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

/**
 * A bar for [duration] ms under [uid], shown in [container], with [drawableRes] as its icon and an
 * optional [actionText] that runs [action]: the arguments named as the topic screen passes them.
 */
internal fun SnackBarManager.show(
    uid: Int,
    container: View,
    text: String,
    duration: Int,
    actionText: String? = null,
    action: (() -> Unit)? = null,
    drawableRes: Int? = null,
) = show(uid, container, text, duration, actionIcon = drawableRes, actionLabel = actionText, onActionLabelClick = action ?: {})
