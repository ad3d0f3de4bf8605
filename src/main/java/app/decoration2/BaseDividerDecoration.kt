/*
 * Draws divider drawables under RecyclerView children. The final onDraw passes the padded
 * horizontal span and the attached child count to the subclass's drawDividers, which picks the
 * children and calls the shared drawDivider for each.
 */
package app.decoration2

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

abstract class BaseDividerDecoration : RecyclerView.ItemDecoration() {

    final override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawDividers(
            parent.paddingLeft,
            parent.width - parent.paddingRight,
            parent.childCount,
            parent,
            canvas
        )
    }

    /**
     * 开始绘制分割线
     */
    abstract fun drawDividers(
        left: Int,
        right: Int,
        childCount: Int,
        parent: RecyclerView,
        canvas: Canvas
    )

    companion object {
        /**
         * 在对应的位置绘制分割线
         *
         * @param childIndex 对应子[View]的Position
         * @param left 分割线位置左
         * @param right 分割线位置右
         */
        @JvmStatic
        fun drawDivider(
            parent: RecyclerView,
            childIndex: Int,
            left: Int,
            right: Int,
            canvas: Canvas,
            divider: Drawable
        ) {
            // getChildAt takes an index among the attached child views, not an adapter position,
            // so childIndex must be below parent.childCount.
            val child = parent.getChildAt(childIndex)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top: Int
            val bottom: Int

            // The divider starts just below the child's bottom margin: bottom 100, bottomMargin 8
            // and intrinsicHeight 2 give bounds from 108 to 110.
            top = child.bottom + params.bottomMargin
            bottom = top + divider.intrinsicHeight


            divider.setBounds(
                left,
                top,
                right,
                bottom
            )
            divider.draw(canvas)
        }
    }
}
