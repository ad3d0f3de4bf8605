package listeners

import android.app.Activity
import app.ui.setFullscreenMode as applyFullscreenMode
import app.ui.setStatusBarColorRes as applyStatusBarColorRes

/** Lays the content out behind the status bar; [isFullscreen] picks the light status bar style. */
fun Activity.setFullscreenMode(isFullscreen: Boolean) = applyFullscreenMode(isFullscreen)

/** Colours the status bar with the colour resource [colorRes]. */
fun Activity.setStatusBarColorRes(colorRes: Int) = applyStatusBarColorRes(colorRes)
