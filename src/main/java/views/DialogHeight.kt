package views

import android.app.Dialog
import android.view.ViewGroup

/**
 * Lets the dialog's window grow to [maxHeight] pixels at most (the screen's height when that is
 * smaller), full width.
 */
fun Dialog.setAlturaMaximaEmDP(maxHeight: Float) {
    val screenHeight = context.resources.displayMetrics.heightPixels
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, minOf(maxHeight.toInt(), screenHeight))
}
