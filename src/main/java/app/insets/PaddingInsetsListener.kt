/*
 * Sets the view's top padding to the top system window inset, zeroes the other sides, and returns
 * the insets unchanged.
 */
package app.insets

import android.view.View
import android.view.WindowInsets

class PaddingInsetsListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        view.setPadding(0, insets.systemWindowInsetTop, 0, 0)
        return insets
    }
}
