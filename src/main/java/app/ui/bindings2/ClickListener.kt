package app.ui.bindings2

import android.view.View

/**
 * Hands a click on to the clicked view's parent, so a tap on an editor's image acts as a tap on
 * its container.
 */
class ClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        (view.parent as? View)?.performClick()
    }
}
