/*
 * Draws separators under RecyclerView children whose id is module_item. Between two adjacent
 * module items it draws an inset line with an icon centred on it. After a module item followed by
 * anything else, or as the last child, it draws a full-width line. All drawing happens in onDraw,
 * so the separators sit beneath the item views.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.view.children
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPx
import app.util.unboxOrZero

class SeparatorItemDecoration(val startInset: Int = 0) : RecyclerView.ItemDecoration() {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEachIndexed { index, child ->
            val id = child.id
            // The last attached child has no neighbour, and -1 matches no view id, so a trailing
            // module item takes the full-width branch.
            val nextId = if (index < parent.childCount - 1) {
                parent[index + 1].id
            } else {
                -1
            }

            // The divider comes from a color resource and may be null, so every use below is
            // null-safe.
            val dividerDrawable: Drawable? = parent.context.getDrawable(R.color.divider)
            val params = child.layoutParams as RecyclerView.LayoutParams

            if (id == R.id.module_item && nextId == R.id.module_item) {
                val drawableIcon = parent.context.getDrawable(R.drawable.ic_divider_icon)
                val drawableIconStart = 47.dpToPx()
                // The icon's top sits half its height above the child's bottom plus margin, so it
                // straddles the gap; bottom 200, margin 0 and height 24 give top 188 and bottom
                // 212.
                val drawableIconTop = child.bottom + params.bottomMargin - drawableIcon?.intrinsicHeight.unboxOrZero() / 2
                val drawableIconRight = drawableIconStart + drawableIcon?.intrinsicWidth.unboxOrZero()
                val drawableIconBottom = drawableIconTop + drawableIcon?.intrinsicHeight.unboxOrZero()
                // This is the icon's vertical centre: 188 + (212 - 188) / 2 = 200, so the line
                // passes through its middle.
                val dividerCenterY = (drawableIconBottom - drawableIconTop) / 2 + drawableIconTop
                val dividerSize = 1.dpToPx()
                val dividerWidth = parent.width
                val dividerTop = dividerCenterY - dividerSize / 2
                val dividerBottom = dividerCenterY + dividerSize / 2

                // The start inset is given in dp and converted on both ends, which leaves equal
                // margins on the left and right.
                dividerDrawable?.setBounds(
                    startInset.dpToPx(),
                    dividerTop,
                    dividerWidth - startInset.dpToPx(),
                    dividerBottom
                )
                dividerDrawable?.draw(c)

                // The icon is drawn after the line so that it covers it.
                drawableIcon?.setBounds(
                    drawableIconStart,
                    drawableIconTop,
                    drawableIconRight,
                    drawableIconBottom
                )
                drawableIcon?.draw(c)
            } else if (id == R.id.module_item) {
                val dividerSize = 1.dpToPx()
                val dividerTop = child.bottom + params.bottomMargin
                // With a 3px size, integer halves give top 200, bottom 202, centre 201 and a final
                // band from 200 to 202.
                val dividerBottom = dividerTop + dividerSize / 2 + dividerSize / 2
                val dividerCenterY = (dividerBottom - dividerTop) / 2 + dividerTop
                val dividerWidth = parent.width
                val newDividerTop = dividerCenterY - dividerSize / 2
                val newDividerBottom = dividerCenterY + dividerSize / 2

                dividerDrawable?.setBounds(
                    0,
                    newDividerTop,
                    dividerWidth,
                    newDividerBottom
                )
                dividerDrawable?.draw(c)
            }
        }
    }
}
