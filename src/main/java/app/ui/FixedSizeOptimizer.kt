package app.ui

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.unboxOrZero

/**
 * Switches [RecyclerView.setHasFixedSize] on when fewer items are completely visible
 * than the list holds and it holds at least [minItems]; stops listening after the
 * first change.
 */
class FixedSizeOptimizer(
    private val layoutManager: LinearLayoutManager,
    private val minItems: Int,
    private val recyclerView: RecyclerView,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        val itemCount = layoutManager.itemCount.unboxOrZero()

        // get items that are displayed on-screen
        val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition().unboxOrZero()
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition().unboxOrZero()
        // This is one less than the count shown, e.g. positions 2 to 6 give 4.
        val itemsOnScreen = lastVisible - firstVisible

        // Example: 20 items, 4 on screen and minItems 10 gives true. With 8 items it fails
        // minItems and gives false.
        val hasFixedSize = (itemsOnScreen + 1 in 1..<itemCount) && itemCount >= minItems
        // if the value changes call setHasFixedSize
        if (recyclerView.hasFixedSize() != hasFixedSize) {
            recyclerView.setHasFixedSize(hasFixedSize)
            Log.i("Optimizations", "enabled: $hasFixedSize")
            recyclerView.adapter?.let { it.a.e(itemCount, minItems) }
            // While the value already matches, the listener stays attached and rechecks on every
            // layout.
            v?.removeOnLayoutChangeListener(this)
        }
    }
}
