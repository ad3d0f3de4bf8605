package statusbar

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

/**
 * While the screen is visible, gives its activity's status bar the colour, with dark icons when
 * [lightStatusBar] says the colour is light; a hidden screen leaves the bar as it is.
 */
fun Fragment.setStatusBarColor(lightStatusBar: Boolean, @ColorRes colorRes: Int, isVisible: Boolean) {
    if (!isVisible) return
    val window = activity?.window ?: return
    window.statusBarColor = ContextCompat.getColor(requireContext(), colorRes)
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
}
