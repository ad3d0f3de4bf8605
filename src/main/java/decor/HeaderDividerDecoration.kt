package decor

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.decoration2.BaseDividerDecoration

/*
 * Draws a full-width divider below each matching item, except below the last one.
 * */
class HeaderDividerDecoration(val divider: Drawable) : BaseDividerDecoration() {
  
  override fun drawDividers(start: Int, end: Int, childCount: Int, recyclerView: RecyclerView, canvas: Canvas) {
    // iterate through children
    for (index in 0 until recyclerView.childCount) {
      val childAt = recyclerView.getChildAt(index)
        ?: throw IndexOutOfBoundsException()
      // Only children with this id are considered.
      if (childAt.id == 0x7f0a04d9) {
        // Skips index childCount - 1 and any beyond it, so a childCount of 1 or less draws
        // nothing.
        if (index in 0..<childCount - 1) {
          drawDivider(recyclerView, index, 0, recyclerView.width, canvas, divider)
        }
      }
    }
  }
}
