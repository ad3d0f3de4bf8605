package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import extensions.configureAdapter

object AdapterUtils {
    /** Keeps the list's saved scroll position until the adapter has items to restore it onto. */
    fun configure(adapter: RecyclerView.Adapter<*>) = configureAdapter(adapter)
}
