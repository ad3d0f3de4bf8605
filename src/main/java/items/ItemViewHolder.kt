package items

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Told that the item at [position] was selected, with the [payload] the item carries. */
fun interface ItemListener {
    fun onItemSelected(position: Int, payload: Any?)
}

/** One selectable item: where it stands in its list (null while it has no place) and what it carries. */
data class ItemModel(val position: Long?, val payload: Any?)

/** One row of a selectable list; [listener] is told of a selection when it is an [ItemListener]. */
class ItemViewHolder(view: View, val listener: Any?) : RecyclerView.ViewHolder(view)
