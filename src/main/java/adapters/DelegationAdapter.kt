package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import delegation.DelegatesManager

/**
 * A list adapter that hands each row to the delegate that [delegatesManager] picks for its item.
 * The list is read as it is at each call, so it may be filled after the adapter is made.
 */
class DelegationAdapter(
    private val items: List<Any>,
    private val delegatesManager: DelegatesManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }
}
