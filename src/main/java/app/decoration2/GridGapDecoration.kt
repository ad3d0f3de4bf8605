/*
 * Adds gaps between cells of a GridLayoutManager grid: every column but the last gets a right gap
 * of horizontalSpacing, and every row but the last gets a bottom gap of verticalSpacing, so outer
 * edges stay flush. With any other layout manager the offsets stay as super left them.
 */
package app.decoration2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.unboxOrZero

/**
 * 一个宫格Gap（左右(左右总和)，上下都间隔开，左右的Gap为：[horizontalSpacing]）
 */
class GridGapDecoration(val horizontalSpacing: Int, val verticalSpacing: Int) :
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
            val lastIndexInRow = layoutManager.spanCount - 1 // 在 Row 中的最后一个 INDEX

            val params = view.layoutParams as GridLayoutManager.LayoutParams
            val spanIndex = params.spanIndex
            // right
            if (!(spanIndex >= lastIndexInRow)) {
                outRect.right = horizontalSpacing
            }
            // bottom
            val lastRow = (parent.adapter?.itemCount.unboxOrZero() - 1) / layoutManager.spanCount
            val rowIndex = childPosition / layoutManager.spanCount
            if (rowIndex < lastRow) {
                outRect.bottom = verticalSpacing
            }
        }
    }

    companion object {
        /** The same gaps, named by the direction they separate the images in. */
        operator fun invoke(verticalGap: Int, horizontalGap: Int) =
            GridGapDecoration(horizontalSpacing = horizontalGap, verticalSpacing = verticalGap)
    }
}
