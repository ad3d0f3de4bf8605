package app.navigation

import androidx.fragment.app.Fragment

/** Runs a navigation [action] at the end of an animation of [fragment], while the fragment is still on screen. */
class NavigationHandler(private val fragment: Fragment, private val action: () -> Any?) : () -> Unit {
    override fun invoke() {
        if (fragment.isAdded) action()
    }
}
