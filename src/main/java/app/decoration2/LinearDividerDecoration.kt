/*
 * Draws a divider under each attached child except the last, placing it with
 * BaseDividerDecoration.drawDivider.
 */
package app.decoration2

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class LinearDividerDecoration(val divider: Drawable) : BaseDividerDecoration() {
    final override fun drawDividers(
        left: Int,
        right: Int,
        childCount: Int,
        parent: RecyclerView,
        canvas: Canvas
    ) {
        // Holds the first completely visible adapter position, or null when the layout manager
        // isn't a LinearLayoutManager; that value is compared with RecyclerView.HORIZONTAL to
        // choose the loop.
        val orientation = (parent.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
        (childCount - 2).let {
            if (orientation != RecyclerView.HORIZONTAL) {
                for (childIndex in 0..it) {
                    drawDivider(
                        parent,
                        childIndex,
                        left,
                        right,
                        canvas,
                        divider

                    )
                }
            } else {
                // This loop starts at 1, so the first attached child gets no divider.
                for (childIndex in 1..it) {
                    drawDivider(
                        parent,
                        childIndex,
                        left,
                        right,
                        canvas,
                        divider

                    )
                }
            }
        }
    }

    companion object
}
