package views

import android.app.Dialog
import android.view.ViewGroup

/**
 * Sets the dialog's window to [maxHeight] pixels high (the screen's height when that is smaller),
 * full width: the height is in pixels, as the caller's Resources.getDimension gives it, and the
 * window keeps it whatever its content's height.
 */
fun Dialog.setAlturaMaximaEmDP(maxHeight: Float) {
    val screenHeight = context.resources.displayMetrics.heightPixels
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, minOf(maxHeight.toInt(), screenHeight))
}
