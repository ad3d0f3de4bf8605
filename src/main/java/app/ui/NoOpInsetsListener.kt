/*
 * Hands insets back untouched, replacing the view's own inset handling.
 */
package app.ui

import android.view.View
import android.view.WindowInsets

internal class NoOpInsetsListener : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        return insets
    }

}
