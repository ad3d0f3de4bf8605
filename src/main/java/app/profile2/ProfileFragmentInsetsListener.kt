package app.profile2

import android.view.View
import android.view.WindowInsets
import org.dalririx.profile.presentation.views.ProfileFragment

/**
 * Keeps the profile tab's content below the status bar: the root takes the top system inset as
 * its top padding, and the insets go on unchanged to the children.
 */
class ProfileFragmentInsetsListener(private val fragment: ProfileFragment) : View.OnApplyWindowInsetsListener {

    @Suppress("DEPRECATION")
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        if (fragment.view != null) {
            view.setPadding(view.paddingLeft, insets.systemWindowInsetTop, view.paddingRight, view.paddingBottom)
        }
        return insets
    }
}
