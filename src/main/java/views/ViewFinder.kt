package views

import android.view.View

/** The child-view lookup of the hand-written bindings, under the name the bundle rows call it by. */
object ViewFinder {
    /** The view with [id] under [rootView], or null when there is none. */
    fun findChildViewById(rootView: View, id: Int): View? = views.findChildViewById(rootView, id)
}
