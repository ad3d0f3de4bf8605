package insets

import android.view.View
import android.view.WindowInsets

/** Pads a view by the status bar's height, so a toolbar drawn edge to edge sits below it. */
class StatusBarInsetsListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        view.setPadding(view.paddingLeft, insets.systemWindowInsetTop, view.paddingRight, view.paddingBottom)
        return insets
    }
}
