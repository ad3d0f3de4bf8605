/*
 * An ImageSpan that draws its drawable at a vertical position computed from the line bottom and
 * the font descent. The canvas is saved and restored around the translate, so later drawing is not
 * shifted.
 */
package app.alerts

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class VerticallyCenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable

        with(canvas) {
            save()

            val b = drawable.bounds
            // With integer division, bottom 60, bounds bottom 38 and descent 9 give 60 - 38 - 4 =
            // 18.
            val transY = bottom - b.bottom - paint.fontMetricsInt.descent / 2
            translate(x, transY.toFloat())
            drawable.draw(this)

            restore()
        }
    }
}
