package extensions

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import org.dalririx.R

/** How a screen's tabs share its width. */
enum class LayoutMode {
    /** Fixed tabs that fill the width in equal parts. */
    DEFAULT
}

/** Lays the tabs heading the screen [root] out as [mode] says. */
fun TabLayout.applyLayoutMode(@Suppress("UNUSED_PARAMETER") root: View, mode: LayoutMode) {
    when (mode) {
        LayoutMode.DEFAULT -> {
            tabMode = TabLayout.MODE_FIXED
            tabGravity = TabLayout.GRAVITY_FILL
        }
    }
}

/**
 * Colours the status bar [barColor] and its icons after [contentColor] (dark icons for dark content); the
 * navigation bar follows.
 */
fun Activity.setSystemBarsColors(contentColor: Int, barColor: Int) {
    window.statusBarColor = barColor
    window.navigationBarColor = barColor
    val darkIcons = ColorUtils.calculateLuminance(contentColor) < 0.5
    WindowCompat.getInsetsController(window, window.decorView).apply {
        isAppearanceLightStatusBars = darkIcons
        isAppearanceLightNavigationBars = darkIcons
    }
}

/** While a list is in selection mode the bottom tabs are hidden, so the selection can't be left by a tab. */
fun Activity.setSelectionMode(enabled: Boolean) {
    findViewById<View>(R.id.bottom_navigation)?.visibility = if (enabled) View.GONE else View.VISIBLE
}

/**
 * Colours the status bar of the fragment's screen [colorRes], with dark icons when [lightStatusBar] and a light
 * navigation bar when [lightNavigationBar].
 */
fun Fragment.setupStatusBar(lightStatusBar: Boolean, @ColorRes colorRes: Int, lightNavigationBar: Boolean) {
    val activity = activity ?: return
    activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
        isAppearanceLightStatusBars = lightStatusBar
        isAppearanceLightNavigationBars = lightNavigationBar
    }
}
