package app.extensions

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view with [id] under [rootView], or null when there is none. */
fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
