package listeners

import android.app.Dialog
import app.ui.applyDialogAnimation as applyWindowAnimation

/** Gives [dialog]'s window the app's dialog enter and exit animation. */
fun applyDialogAnimation(dialog: Dialog) = dialog.applyWindowAnimation()
