package snackbar

import android.view.View

/** The app's snack bar queue, under the name the course player and the list dialogs use. */
typealias SnackbarHelper = SnackBarManager

/**
 * [SnackBarManager.show] with its default-argument mask, as the list dialogs call it: each bit of
 * [defaults] from 8 on leaves one argument at show()'s default (duration, icon, bottom padding,
 * label, click). A null click does nothing.
 */
fun SnackBarManager.Companion.show(
    helper: SnackBarManager,
    id: Int,
    anchor: View?,
    text: String,
    duration: Int,
    actionIcon: Int?,
    bottomPadding: Int,
    actionLabel: String?,
    onActionLabelClick: (() -> Unit)?,
    defaults: Int
) = helper.show(
    id,
    anchor,
    text,
    if (defaults and 8 != 0) 5000 else duration,
    if (defaults and 16 != 0) null else actionIcon,
    if (defaults and 32 != 0) 0 else bottomPadding,
    if (defaults and 64 != 0) null else actionLabel,
    if (defaults and 128 != 0 || onActionLabelClick == null) ({}) else onActionLabelClick
)
