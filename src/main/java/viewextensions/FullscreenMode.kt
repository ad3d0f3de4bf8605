package viewextensions

import android.app.Activity
import app.ui.setFullscreenMode as applyFullscreenMode

/** Lays the content out behind the status bar; [isFullscreen] picks the light status bar style. */
fun setFullscreenMode(activity: Activity, isFullscreen: Boolean) = activity.applyFullscreenMode(isFullscreen)
