/*
 * Lets the view apply insets as it normally would, then passes to `dispatch` whether the status
 * and navigation bar insets are visible, and returns the view's result.
 */
package app.ui

import android.view.View
import android.view.WindowInsets
import app.actions.DispatchLambda

class InsetsVisibilityListener(private val dispatch: DispatchLambda) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {

        // Setting a listener replaces the view's own handling, so this call keeps it.
        val result = view.onApplyWindowInsets(insets)

        val mask = WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()

        val visible = result.isVisible(mask)

        dispatch(visible)

        return result
    }

}
