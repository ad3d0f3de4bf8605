/*
 * Pads the activity's toolbar down by the system top inset, sets its other padding to zero, and
 * returns the insets unchanged.
 */
package elvemex

import android.view.View
import android.view.WindowInsets

import org.dalririx.categories_landing.presentation.view.ElveMexActivity

class ElveMexInsetsListener(private val activity: ElveMexActivity) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val topInset: Int = insets.systemWindowInsetTop
        activity.binding.toolbar.setPadding(0, topInset, 0, 0)
        return insets
    }
}
