package app.ui

import androidx.recyclerview.widget.RecyclerView
import events.ActionHandler

class ScrollOffsetListener(val observable: ActionHandler<Int>) : RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, x: Int, y: Int) {
        // Sends the absolute offset from the top, not the per-event delta y.
        observable.accept(rv.computeVerticalScrollOffset())
    }
}
