package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view with [id] under [rootView], or null when there is none. */
fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
