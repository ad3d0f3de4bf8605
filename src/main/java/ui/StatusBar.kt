package ui

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/** The live screens run on black: a black status bar with light icons. */
fun configureStatusBar(activity: Activity) {
    activity.window.statusBarColor = Color.BLACK
    WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = false
}
