package app.views

import android.view.View
import android.view.ViewGroup

/**
 * Finds a view by id among the children of a bound layout's root, as generated view bindings do:
 * the root itself is not matched, and a root that is no ViewGroup holds nothing.
 */
object ViewLookup {

    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val found = rootView.getChildAt(i).findViewById<View>(id)
            if (found != null) return found
        }
        return null
    }

    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = findChildViewById(rootView, id)
}
