/*
 * Dialog window helpers: one sets the window animation style, the other docks the dialog to the
 * bottom at full screen width, with its height being the screen height minus an offset.
 */
package app.ui

import android.app.Dialog
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager

fun Dialog.applyDialogAnimation() {
    window?.attributes?.windowAnimations = R.style.DialogAnimation
}

/**
 * JvmName keeps this extension from clashing with the top-level setBottomSheetLayout(Dialog,
 * Float), which has the same JVM signature.
 */
@JvmName("setBottomSheetLayoutOnReceiver")
fun Dialog.setBottomSheetLayout(offset: Float) {
    val wm = context.getSystemService(WindowManager::class.java)
    val (width, height) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val bounds = wm.currentWindowMetrics.bounds
        bounds.width() to bounds.height()
    } else {
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay?.getRealMetrics(displayMetrics)
        displayMetrics.widthPixels to displayMetrics.heightPixels
    }
    window?.setGravity(Gravity.BOTTOM)
    // The offset is truncated: a screen 2400 px high with an offset of 120.7 gives a height of
    // 2280.
    window?.setLayout(width, height - offset.toInt())
}

/** [setBottomSheetLayout] for [dialog], as the search filter dialog calls it. */
fun setBottomSheetLayout(dialog: Dialog, offset: Float) = dialog.setBottomSheetLayout(offset)
