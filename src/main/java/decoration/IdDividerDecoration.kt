/*
 * Decorates a RecyclerView by passing the mDivider drawable and each matching child index to the
 * base class's drawDivider, which draws within the given left and right bounds.
 */
package decoration

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.decoration2.BaseDividerDecoration

class IdDividerDecoration(val mDivider: Drawable) : BaseDividerDecoration() {
  override fun drawDividers(
    left: Int,
    right: Int,
    childCount: Int,
    parent: RecyclerView,
    canvas: Canvas
  ) {
    for (i in 0 until childCount) {
      val child = parent.getChildAt(i)
      // Only children carrying the space id get a divider.
      if (child.id == R.id.space) {
        drawDivider(parent, i, left, right, canvas, mDivider)
      }
    }
  }
}
