/*
 * Draws dividers in a RecyclerView only between neighbouring post rows, and leaves every other
 * boundary between rows without one.
 */
package ui.decoration

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.view.children
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import app.decoration2.BaseDividerDecoration

class DividerDecoration(
    private val divider: Drawable
) : BaseDividerDecoration() {

    override fun drawDividers(
        left: Int,
        top: Int,
        right: Int,
        parent: RecyclerView,
        canvas: Canvas
    ) {
        // Only the children currently attached to the RecyclerView are visited, so rows scrolled
        // off screen get no divider until they are laid out again.
        parent.children.forEachIndexed { i, view ->
            val id = view.id
            // The last attached child has no successor, so its next id is 0, which never matches a
            // resource id. For example, children post, post, header, post get one divider, after
            // index 0.
            val nextId = if (i < parent.childCount - 1) {
                parent[i + 1].id
            } else {
                0
            }
            // A divider is drawn only between two consecutive post items
            if (id == R.id.postLayout && nextId == R.id.postLayout) {
                // The divider spans the RecyclerView horizontally, from x 0 to parent.width.
                drawDivider(parent, i, 0, parent.width, canvas, divider)
            }
        }
    }
}
