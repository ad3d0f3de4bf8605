/*
 * Makes a linear layout manager, vertical by default, whose instant jumps and smooth scrolls both
 * end with the target item aligned to the start edge. Jumps use the offset variant with zero
 * offset. Each smooth scroll starts a fresh start-snapping scroller, which asks this manager for
 * the scroll direction.
 */
package org.dalririx.common_ui.recyclerview.scroller

import android.content.Context
import android.graphics.PointF

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerWithSmoothScroller @JvmOverloads constructor(
    context: Context,
    orientation: Int = LinearLayoutManager.VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Zero offset lines the item's start up with the list's start, instead of scrolling only as
     * far as needed to make it visible.
     */
    override fun scrollToPosition(position: Int) {
        super.scrollToPositionWithOffset(position, 0)
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // A smooth scroller is meant for one use, so a new one is built per call, and its target
        // must be set before startSmoothScroll.
        val smoothScroller = PositionSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    /**
     * Declared inner so it holds a reference to the enclosing manager.
     */
    inner class PositionSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        // Delegates to the enclosing layout manager, not to this scroller.
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@LinearLayoutManagerWithSmoothScroller.computeScrollVectorForPosition(targetPosition)
        }

        /**
         * SNAP_TO_START on both axes makes the scroll stop with the target's start edge at the
         * list's start, whichever orientation is used.
         */
        override fun getVerticalSnapPreference(): Int {
            return LinearSmoothScroller.SNAP_TO_START
        }

        override fun getHorizontalSnapPreference(): Int {
            return LinearSmoothScroller.SNAP_TO_START
        }
    }
}
