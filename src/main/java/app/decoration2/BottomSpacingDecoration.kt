package app.decoration2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves spacing pixels under every item. Unless the list is shown without a floating action
 * button, the last item also gets room for that button (56dp plus its 16dp margin).
 */
class BottomSpacingDecoration(
    private val spacing: Int,
    private val isWithoutFab: Boolean = false
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.bottom = spacing
        if (!isWithoutFab && position == state.itemCount - 1) {
            outRect.bottom += (FAB_ROOM_DP * parent.resources.displayMetrics.density).toInt()
        }
    }

    private companion object {
        const val FAB_ROOM_DP = 72
    }
}
