package listeners

import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

/**
 * The status bar styles that tab fragments apply to their activity when they are shown: fullscreen
 * mode and status bar colour, each skipped when null.
 */
object StatusBarStyle {

    class Apply(
        fullscreen: Boolean?,
        @ColorRes statusBarColor: Int?,
        fragment: Fragment,
    ) : Function0<Unit> by app.ui.DialogActions(fullscreen, statusBarColor, fragment)

    class DialogActions(
        fullscreen: Boolean?,
        @ColorRes statusBarColor: Int?,
        fragment: Fragment,
    ) : Function0<Unit> by app.ui.DialogActions(fullscreen, statusBarColor, fragment)
}
