/*
 * Gives an ItemTouchHelper callback that allows left swipes only and no drag moves, and paints a
 * background and an icon behind a row while it slides. Subclasses implement the one-argument
 * onSwiped, which the framework's callback calls.
 */
package app.ui.swipe

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

abstract class SwipeActionCallback(
    private val background: Drawable,
    private val icon: Drawable,
    @DimenRes private val iconMarginRes: Int
) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    /** A row was swiped away; only left swipes are enabled, so the direction is not passed on. */
    abstract fun onSwiped(viewHolder: RecyclerView.ViewHolder)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = onSwiped(viewHolder)

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        val itemView = viewHolder.itemView

        val iconMargin = itemView.resources.getDimension(iconMarginRes).toInt()

        // Centres the icon vertically: a 100 px row at top 0 with a 24 px icon gives iconTop 38
        // and iconBottom 62.
        val iconTop: Int = itemView.top + (itemView.height - icon.intrinsicHeight) / 2
        val iconBottom: Int = iconTop + icon.intrinsicHeight

        if (dX < 0) {
            icon.setBounds(
                itemView.right - icon.intrinsicWidth - iconMargin,
                iconTop,
                itemView.right - iconMargin,
                iconBottom
            )

            // The background grows from the right edge by the swipe distance plus 20 px: with
            // right 1080 and dX -300, its left edge is 760.
            background.setBounds(
                itemView.right + dX.toInt() - 20,
                itemView.top,
                itemView.right,
                itemView.bottom
            )
        } else {
            // With no offset or a positive offset, both drawables get empty bounds, so nothing
            // shows behind the row.
            icon.setBounds(0, 0, 0, 0)
            background.setBounds(0, 0, 0, 0)
        }

        background.draw(c)
        icon.draw(c)
    }
}
