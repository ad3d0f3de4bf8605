/*
 * Calls callback on each scroll-state change when the last visible row is within preloadCount rows
 * of the end. It only does this when the list holds more than preloadCount items.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.unboxOrZero

class NearEndScrollListener(
    val layoutManager: LinearLayoutManager,
    val callback: () -> Unit,
) : RecyclerView.OnScrollListener() {
    private val preloadCount = 7
    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        val totalItemCount = layoutManager.itemCount.unboxOrZero()
        // Example with 20 items: a last visible position of 13 gives 13+7=20, which is ≥20, so it
        // fires. A position of 12 gives 19, so it does not.
        val visibleItemCount = layoutManager.findLastVisibleItemPosition() + preloadCount
        // Load more once the last visible item is within preloadCount of the end
        if (totalItemCount > preloadCount && visibleItemCount.unboxOrZero() >= totalItemCount) {
            callback()
        }
    }
}
