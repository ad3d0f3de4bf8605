// The app's own glue for the shrunk RecyclerView member that app.ui.FixedSizeOptimizer calls as
// `adapter.a.e(first, second)` (the adapter's observer list and one of its notify calls), which no
// names table maps: it tells the adapter's observers that a range of items changed.
package app.ui

import androidx.recyclerview.widget.RecyclerView

/** The observers of this adapter, told of changes through it. */
val RecyclerView.Adapter<*>.a: AdapterObservers
    get() = AdapterObservers(this)

class AdapterObservers(private val adapter: RecyclerView.Adapter<*>) {
    /** Tells the observers that [itemCount] items from [positionStart] changed. */
    fun e(positionStart: Int, itemCount: Int) = adapter.notifyItemRangeChanged(positionStart, itemCount)
}
