/*
 * Spreads spacing across a GridLayoutManager grid by giving each cell half of every gap it shares
 * with a neighbour, so the outer edges of the first and last columns and rows get nothing. Other
 * layout managers get no offsets beyond super's.
 */
package app.decoration2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.unboxOrZero

class GridSpacingDecoration(val horizontalSpacing: Int, val verticalSpacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager

        if (layoutManager is GridLayoutManager) {
            val childPosition = parent.getChildAdapterPosition(view)
            // 在 Row 中的最后一个 INDEX
            val count = layoutManager.spanCount
            val lastIndexInRow = count - 1

            // Row INDEX ...
            val lastRow = (parent.adapter?.itemCount.unboxOrZero() - 1) / layoutManager.spanCount
            val rowIndex = childPosition / layoutManager.spanCount


            // Col INDEX ...
            val params = view.layoutParams as GridLayoutManager.LayoutParams
            val spanIndex = params.spanIndex

            // With horizontalSpacing 10 and spanCount 3, span 0 gets right 5, span 1 gets 5 on
            // both sides and span 2 gets left 5, so cells sit 10 apart. An odd 9 halves to 4,
            // giving gaps of 8. With spanCount 1, the single column takes the first branch.
            if (spanIndex == 0) {
                outRect.right = horizontalSpacing / 2
            } else if (spanIndex < lastIndexInRow) {
                outRect.left = horizontalSpacing / 2
                outRect.right = horizontalSpacing / 2
            } else if (spanIndex == lastIndexInRow) {
                outRect.left = horizontalSpacing / 2
            }

            // Rows follow the same scheme; when every item fits in one row, lastRow is 0 and that
            // row takes the first branch, so it gets a bottom half.
            if (rowIndex == 0) {
                outRect.bottom = verticalSpacing / 2
            } else if (rowIndex < lastRow) {
                outRect.bottom = verticalSpacing / 2
                outRect.top = verticalSpacing / 2
            } else if (rowIndex == lastRow) {
                outRect.top = verticalSpacing / 2
            }
        }
    }
}
