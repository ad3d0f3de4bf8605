/*
 * Adapter for a wrap-around pager. It keeps a padded copy of the given list and binds each
 * position to the item at that index through the holder's bind. The holders are built by the
 * supplied function.
 */
package org.dalririx.libraries.endless_viewpager

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class EndLessAdapter<T, VH : EndLessAdapter.EndLessViewHolder<T>>(
    data: List<T>,
    private val createEndlessViewHolder: (ViewGroup, Int) -> VH
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: MutableList<T>

    init {
        // Pad the list with the last item in front and the first item at the end so the pager can wrap around.
        val processedData = data.toMutableList()
        // For [A, B, C] these steps give [C, A, B, C, A]. A single item [A] becomes [A, A, A], and
        // an empty list stays empty.
        val firstElement = data.lastOrNull()
        val lastElement = data.firstOrNull()
        lastElement?.let { processedData.add(it) }
        firstElement?.let { processedData.add(0, it) }
        items = processedData
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast is unchecked, so the holders made by createEndlessViewHolder must bind items of
     * type T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Int
    ) {
        (holder as EndLessViewHolder<T>).bind(items[item])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return createEndlessViewHolder.invoke(parent, viewType)
    }

    abstract class EndLessViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: T)
    }
}
