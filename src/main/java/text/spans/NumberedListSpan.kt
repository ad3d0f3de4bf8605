/*
 * Draws a list number in a paragraph's leading margin, sized to the number's measured width plus
 * indent. That width is measured only when the span's first line is drawn, so getLeadingMargin
 * returns 0 until then.
 */
package text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import spanutils.isSpanStart

internal class NumberedListSpan(
    val indent: Int,
    val number: String
) : LeadingMarginSpan {

    var measuredWidth: Int = 0

    override fun getLeadingMargin(first: Boolean): Int {

        return measuredWidth.takeIf {
            it >= 0
        } ?: 0
    }

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout
    ) {

        if (first && isSpanStart(start, text, this)) {

            val textWidth = paint.measureText(number).toInt() + indent
            measuredWidth = textWidth.takeIf { it > 0 } ?: 0

            // With a positive width, the number starts at x for left-to-right text and ends at x
            // for right-to-left, e.g. x 300 and width 30 gives 270.
            val offset = if (dir > 0) {
                measuredWidth * dir + x - textWidth
            } else {
                measuredWidth - textWidth + (dir * measuredWidth + x)
            }

            canvas.drawText(number, offset.toFloat(), baseline.toFloat(), paint)
        }
    }

    companion object
}
