package listeners

import androidx.recyclerview.widget.RecyclerView
import extensions.configureAdapter

/** Keeps the list's saved scroll position until this adapter has items to restore it onto. */
fun RecyclerView.Adapter<*>.configure() = configureAdapter(this)
