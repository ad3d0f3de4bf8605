package app.decoration2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a space of spaceHeightPx under the last item of a list, so it can scroll above what
 * covers the bottom of the screen.
 */
class LastItemBottomDecoration(private val spaceHeightPx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) {
            outRect.bottom = spaceHeightPx
        }
    }

    companion object {
        /** The same decoration, with the space given as its [length]. */
        operator fun invoke(length: Int) = LastItemBottomDecoration(spaceHeightPx = length)
    }
}
