package uiextensions

import android.app.Activity
import android.view.WindowManager

/** The player's window: the screen stays on while the video plays. */
fun Activity.configureWindow() {
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
