package decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    val edgeSpacing: Int,
    val itemSpacing: Int
) : RecyclerView.ItemDecoration() {
  
  override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State
  ) {
    val adapterPosition = parent.getChildAdapterPosition(view)
    val itemCount = state.itemCount

    // Without an adapter position, no offsets are set.
    if (adapterPosition == RecyclerView.NO_POSITION) return

    // Apply edge spacing on the left of the first item
    if (itemCount > 0 && adapterPosition == 0) {
      outRect.left = edgeSpacing
    }

    // Apply edge spacing on the right for the last item
    outRect.right = if (adapterPosition == itemCount - 1) {
      edgeSpacing
    } else {
      itemSpacing
    }
  }
}
