package runnables

import androidx.recyclerview.widget.RecyclerView

/** Scrolls the list back to its first item when run. */
class ScrollAction(private val recyclerView: RecyclerView) : Runnable {
    override fun run() {
        recyclerView.scrollToPosition(0)
    }
}
