/*
 * Draws a bullet drawable in a paragraph's leading margin, reserving its intrinsic width plus the
 * style's end margin. The bullet is drawn once, on the span's first line, as a square whose side
 * is the drawable's intrinsic width.
 */
package text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.markdown.style.ListItem
import spanutils.isSpanStart

internal class BulletSpan(
    private val style: ListItem.BulletListItem
) : LeadingMarginSpan {

    private val bulletDrawable: Drawable = style.drawable

    /**
     * The same margin is returned for every line, so wrapped lines align under the first line's
     * text.
     */
    override fun getLeadingMargin(first: Boolean): Int = bulletDrawable.intrinsicWidth + style.bulletEndMargin

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int,
        first: Boolean, layout: Layout
    ) {
        if (first && isSpanStart(start, text, this)) {
            val bulletDrawableWidth = bulletDrawable.intrinsicWidth

            // For right-to-left text (dir negative) the bullet extends leftward from x, e.g. width
            // 12 at x 300 spans 288 to 300.
            val bulletDrawableOffsetX =
                if (dir > 0) x else x - bulletDrawableWidth

            val bulletDrawableOffsetEndX =
                bulletDrawableOffsetX + bulletDrawableWidth

            // Draw the bullet in the baseline, slightly centered with the first line
            val centerLinePosition = ((paint.ascent() + paint.descent()) / 2).toInt()
            val bulletDrawableHalfWidth = bulletDrawableWidth / 2

            // Centers the square on the line's middle: ascent -20, descent 6, baseline 100 and
            // width 12 give top 87 and bottom 99.
            val bulletDrawableTopPosition =
                baseline + centerLinePosition - bulletDrawableHalfWidth

            bulletDrawable.setBounds(
                bulletDrawableOffsetX,
                bulletDrawableTopPosition,
                bulletDrawableOffsetEndX,
                bulletDrawableTopPosition + bulletDrawableWidth
            )

            bulletDrawable.draw(canvas)
        }
    }
}
