/*
 * Adds horizontal offsets only to items of the given viewType. Any side that touches another item
 * of the same type gets half the spacing, so a run keeps its outer edges at spacing and its inner
 * joins at spacing in total.
 */
package app.decoration2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.unboxOrZero

/**
 * 两边间距，但图标有时相连，有时不向连
 */
class SectionSpacingDecoration(val spacing: Int, val viewType: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childPosition: Int = parent.getChildAdapterPosition(view)
        if (childPosition != RecyclerView.NO_POSITION) {
            // A missing adapter or another view type returns without setting offsets.
            val curViewType = parent.adapter?.getItemViewType(childPosition) ?: return
            if (curViewType != viewType) return
            val nextPosition = childPosition + 1
            val previousPosition = childPosition - 1
            val next = if (nextPosition < parent.adapter?.itemCount.unboxOrZero())
                parent.adapter?.getItemViewType(nextPosition) == viewType else false
            val previous = if (previousPosition >= 0)
                parent.adapter?.getItemViewType(previousPosition) == viewType else false
            // With spacing 16, a lone item gets 16 on each side; in a run of three, left/right are
            // 16/8 for the first, 8/8 for the middle and 8/16 for the last.
            if (!previous && !next) {
                outRect.left = spacing
                outRect.right = spacing
            } else if (!previous && next) {
                outRect.left = spacing
                outRect.right = spacing / 2
            } else if (previous && !next) {
                outRect.left = spacing / 2
                outRect.right = spacing
            } else if (previous && next) {
                outRect.right = spacing / 2
                outRect.left = spacing / 2
            }
        }
    }
}
