package app.course.mapping

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds the child of [rootView] with [id], typed as the caller asks. */
fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
