package decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    val edgeSpacing: Int,
    val itemSpacing: Int
) : RecyclerView.ItemDecoration() {

  companion object {
    /** The same spacing, given as the offset at the list's ends and the offset between items. */
    operator fun invoke(horizontalOffset: Int, verticalOffset: Int) =
      SpacingItemDecoration(edgeSpacing = horizontalOffset, itemSpacing = verticalOffset)
  }
  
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
