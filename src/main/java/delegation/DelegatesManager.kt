package delegation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Picks, for each item of a list, the delegate that shows it: a row's view type is its
 * delegate's index here.
 */
class DelegatesManager(vararg delegates: AdapterDelegate) {
    private val delegates = delegates.toList()

    /**
     * Throws when no delegate takes the item, so every kind of item needs its delegate.
     */
    fun getItemViewType(items: List<Any>, position: Int): Int {
        val index = delegates.indexOfFirst { it.isForViewType(items, position) }
        require(index >= 0) { "No delegate for the item at position $position: ${items[position]}" }
        return index
    }

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].onCreateViewHolder(parent)

    fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder) {
        delegates[holder.itemViewType].onBindViewHolder(items, position, holder)
    }
}
