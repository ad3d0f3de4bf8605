package app.profile2

import android.app.Activity
import android.view.View
import android.view.WindowInsets

/**
 * Pads the profile screen's root by the status bar's height, as ProfileFragmentInsetsListener
 * does for the profile tab, while the activity is not finishing.
 */
class ProfileInsetsListener(private val activity: Activity) : View.OnApplyWindowInsetsListener {

    @Suppress("DEPRECATION")
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        if (!activity.isFinishing) {
            view.setPadding(view.paddingLeft, insets.systemWindowInsetTop, view.paddingRight, view.paddingBottom)
        }
        return insets
    }
}
