package itemlists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import listmodels.ItemView

/** Told which item of a list was clicked; null when the row holds no item. */
fun interface ItemClickListener {
    fun onItemClicked(item: ItemView?)
}

/** One row of an item list; a click on it goes to [listener]. */
class ItemViewHolder(view: View, val listener: ItemClickListener) : RecyclerView.ViewHolder(view)
