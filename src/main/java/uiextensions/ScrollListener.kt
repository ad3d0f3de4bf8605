package uiextensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [onEndReached] after a scroll that leaves the last item of the list in view.
 */
class ScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val onEndReached: () -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lastIndex = layoutManager.itemCount - 1
        if (lastIndex >= 0 && layoutManager.findLastVisibleItemPosition() == lastIndex) {
            onEndReached()
        }
    }
}
