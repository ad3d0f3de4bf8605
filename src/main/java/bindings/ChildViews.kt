package bindings

import android.view.View
import androidx.viewbinding.ViewBindings

/** Looks up the views of a hand-written binding. */
object ChildViews {
    /** The child of [root] with [id] (see ViewBindings.findChildViewById), or null. */
    fun find(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)
}
