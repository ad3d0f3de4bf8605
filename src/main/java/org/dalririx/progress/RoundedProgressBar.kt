/*
 * Draws a circular progress ring. It has a full background circle, then an arc that starts at the
 * top and runs clockwise for the percent fraction, with a round dot at each end of the arc.
 * onSizeChanged computes the centre, the radius and the arc bounds, and dispatchDraw uses them.
 * Colors are set as strings, and every setter invalidates the view so it redraws.
 */
package org.dalririx.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class RoundedProgressBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Takes a string for Color.parseColor, which throws on text it can't parse; an empty string is
     * ignored and the current color stays.
     */
    var backgroundBarColor: String = ""
        set(value) {
            if (value.isNotEmpty()) {
                field = value
                backgroundPaint.color = Color.parseColor(value)
                invalidate()
            }
        }
    /**
     * This updates only the paint. The radius reads the widths only in onSizeChanged, so after a
     * width change the old radius stays until the size changes.
     */
    var backgroundPaintWidth: Float = 10F
        set(value) {
            field = value
            backgroundPaint.strokeWidth = value
            invalidate()
        }

    var progressBarColor: String = ""
        set(value) {
            if (value.isNotEmpty()) {
                field = value
                // The arc and both end dots share this color.
                progressPaint.color = Color.parseColor(field)
                invalidate()
                dotPaint.color = Color.parseColor(field)
                invalidate()
            }
        }
    var progressPaintWidth: Float = 10F
        set(value) {
            field = value
            progressPaint.strokeWidth = value
            invalidate()
        }

    private val backgroundPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = backgroundPaintWidth
    }

    private val progressPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = progressPaintWidth
    }

    private val dotPaint = Paint().apply {
        style = Paint.Style.FILL
    }

    private var centerX: Float = 0F
    private var centerY: Float = 0F
    private var radius: Float = 0F
    private val arcBounds = RectF()

    @set:Keep
    var percent: Float = 0F
        set(value) {
            field = value
            invalidate()
        }


    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val sweepAngle = 360 * percent
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint)
        canvas.drawArc(arcBounds, 270F, sweepAngle, false, progressPaint)

        canvas.drawCircle(centerX, centerY - radius, progressPaintWidth / 2, dotPaint)

        // Rounded cap at the end of the arc, angle converted to radians
        val endAngle = (sweepAngle + 270F) * (2 * PI) / 360
        canvas.drawCircle(
            radius * cos(endAngle).toFloat() + centerX,
            radius * sin(endAngle).toFloat() + centerY,
            progressPaintWidth / 2,
            dotPaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        centerX = w / 2f
        centerY = h / 2f
        // Insets by half the wider stroke so the ring stays inside the view. Width 200 with
        // strokes of 10 and 20 gives centre 100 and radius 90. Only the width is used, so in a
        // non-square view the radius follows the width.
        radius = centerX - (if(progressPaintWidth < backgroundPaintWidth) backgroundPaintWidth else progressPaintWidth) / 2f
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        super.onSizeChanged(w, h, oldw, oldh)
    }
}
