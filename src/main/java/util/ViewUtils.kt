package util

import android.view.View
import androidx.viewbinding.ViewBindings

/** View helpers of the hand-written view holders and bindings. */
object ViewUtils {

    /** The view with [id] among [rootView]'s descendants, or null. */
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    fun findChildView(rootView: View, id: Int): View? = findChildViewById<View>(rootView, id)

    /** Takes [view] out of the layout. */
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Runs [action] only when [condition] holds. */
    fun invokeIf(action: () -> Unit, condition: Boolean) {
        if (condition) action()
    }
}
