/*
 * On every scroll, checks the list's first item. It calls onAtTop if that item is laid out and
 * scrolled up by no more than threshold pixels, and onNotAtTop otherwise.
 */
package app.ui

import analytics.ViewActionLambda
import androidx.recyclerview.widget.RecyclerView
import app.util.unboxOrZero

class TopReachedListener(
    val view: RecyclerView,
    val threshold: Int,
    val onNotAtTop: () -> Any?,
    val onAtTop: () -> Any?,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, x: Int, y: Int) {
        val topView = view.findViewHolderForAdapterPosition(0)
        // Example with threshold 50: item 0's top at -30 gives a distance of 30, so the list is at
        // the top. At -80 the distance is 80, so it is not.
        val topDistance = (topView?.itemView?.top.unboxOrZero()).times(-1)
        val isTopVisible = topView != null
        if (topDistance > threshold || !isTopVisible) {
            onNotAtTop()
        } else {
            onAtTop()
        }
    }
}
