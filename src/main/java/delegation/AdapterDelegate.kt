package delegation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Builds and binds the rows of one kind in a [adapters.DelegationAdapter].
 */
interface AdapterDelegate {
    /** True when the item at [position] is a row of this delegate's kind. */
    fun isForViewType(items: List<Any>, position: Int): Boolean

    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder)
}
