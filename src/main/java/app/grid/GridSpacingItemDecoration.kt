/*
 * Adds even spacing between items in a RecyclerView grid. Each item's offsets depend on its
 * column, which is its adapter position modulo spanCount, so this assumes every item fills a
 * single span.
 */
package app.grid

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        if (position >= 0) {
            val adapterColumnIndex = position % spanCount

            if (includeEdge) {
                // The left and right offsets are split so that neighbours add up to spacing and
                // the outer edges also get spacing. With spanCount 3 and spacing 30, columns 0, 1
                // and 2 get left/right values of 30/10, 20/20 and 10/30.
                outRect.left = spacing - adapterColumnIndex * spacing / spanCount
                outRect.right = (adapterColumnIndex + 1) * spacing / spanCount

                // Only the first row gets top spacing, because the bottom spacing of each row
                // above already separates later rows.
                if (position < spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing
            } else {
                // Without edges, the outer sides get zero. With spanCount 3 and spacing 30,
                // columns 0, 1 and 2 get left/right values of 0/20, 10/10 and 20/0.
                outRect.left = adapterColumnIndex * spacing / spanCount
                outRect.right = spacing - (adapterColumnIndex + 1) * spacing / spanCount
                if (position >= spanCount) {
                    outRect.top = spacing
                }
            }
        } else {
            // A negative position is NO_POSITION, for example when a view is being removed, so it
            // gets no offsets.
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
