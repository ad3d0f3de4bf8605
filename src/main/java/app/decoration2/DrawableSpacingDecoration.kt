package app.decoration2

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import views.ChildViewSequence

class DrawableSpacingDecoration(
    val divider: Drawable,
    val spacing: Int,
    val endSpacing: Int // 最后间距 默认间距
) :
    RecyclerView.ItemDecoration() {
    companion object {}

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childPosition = parent.getChildAdapterPosition(view)
        // A negative item count gives count 0, so no item gets an offset. Otherwise the last item is
        // excluded: an item count of 5 gives offsets for positions 0..3.
        val count = state.itemCount.takeIf { it >= 0 }?.let { it - 1 } ?: 0
        if (childPosition != RecyclerView.NO_POSITION && childPosition < count) {
            // The width matches the bounds drawn in onDraw: spacing, then the drawable width plus
            // endSpacing.
            outRect.right = outRect.left + divider.intrinsicWidth + spacing + endSpacing
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only visible children count, so a gone item never gets a divider after it.
        val itemViewList = ChildViewSequence(parent).filter { it.visibility == View.VISIBLE }.toList()
        itemViewList.forEachIndexed { index, view ->
            if (index + 1 >= itemViewList.size) return@forEachIndexed

            val curLocation = IntArray(2)
            view.getLocationOnScreen(curLocation)
            val curTopY = curLocation[1]

            val nextLocation = IntArray(2)
            itemViewList[index + 1].getLocationOnScreen(nextLocation)
            val nextTopY = nextLocation[1]

            // A divider is drawn only between items whose tops share a screen row, so none appears
            // where items wrap to the next line.
            if (curTopY == nextTopY) {
                val child = view
                val left = child.right + spacing
                // Centres the divider vertically: child height 100 and drawable height 20 give
                // top+40 to bottom-40.
                val top = child.top + (child.height - divider.intrinsicHeight) / 2
                val bottom = child.bottom - (child.height - divider.intrinsicHeight) / 2

                divider.setBounds(left, top, left + divider.intrinsicWidth + endSpacing, bottom)
                divider.draw(canvas)
            }
        }
    }
}
