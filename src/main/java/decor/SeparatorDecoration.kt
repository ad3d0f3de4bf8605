/*
 * Draws dividers between a RecyclerView's visible children by comparing each child's view id with
 * the id of the child after it. A child without the grouping id that is followed by one with it
 * gets a full-width divider below it. Two adjacent children that both carry the id get an inset
 * divider between them.
 */
package decor

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.decoration2.BaseDividerDecoration
import androidx.core.view.get

class SeparatorDecoration(
    val divider: Drawable,
    val inset: Int,
) : BaseDividerDecoration() {
  
  override fun drawDividers(left: Int, top: Int, childCount: Int, parent: RecyclerView, canvas: Canvas) {
    for (index in 0 until parent.childCount) {
      val child = parent.getChildAt(index)
          ?: throw IndexOutOfBoundsException()
      val currentId = child.id
      // The last child gets 0 as its next id, so no divider is ever drawn below it, whatever its
      // own id.
      val nextId = if (index < parent.childCount - 1) {
        val nextChild = parent[index + 1]
        nextChild.id
      } else {
        0
      }
      when {
        currentId != 0x7f0a0449 && nextId == 0x7f0a0449 ->
          /* full-width divider before the first grouped item */
          drawDivider(parent, index, 0, parent.width, canvas, divider)
        
        currentId == 0x7f0a0449 && nextId == 0x7f0a0449 ->
          /* inset divider between grouped items */
          drawDivider(parent, index, inset, parent.width - inset, canvas, divider)
      }
    }
  }
}
