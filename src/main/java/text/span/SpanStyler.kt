/*
 * Converts text sizes into float sizes and applies color and size spans to a Spannable. Each span
 * covers start to end with exclusive-exclusive flags, so text inserted at either edge does not
 * take the style.
 */
package text.span

import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import app.units.Density
import app.units.TextUnit
import app.units.TextUnitType
import graphics.Color
import graphics.toArgb
import kotlin.math.roundToInt

object SpanStyler {

    /**
     * With a font scale of 1.05 or below, an sp size converts straight to pixels. Otherwise the
     * result is the ratio of from to `to` (expressed in sp) times `to`, so if `to` is 16sp, 24sp
     * yields 1.5 × to. An em size multiplies directly, so 2em over 14 gives 28. Any other unit
     * gives NaN.
     */
    fun toFloatSize(
        from: TextUnit,
        to: Float,
        density: Density
    ): Float{
        val valueScale : Float

        when (from.type) {
            TextUnitType.Sp -> {
                // Beyond a small font scale, sp sizes are taken relative to the given size
                if (!(density.fontScale > 1.05)) {
                    return density.spToPx(from)
                }
                valueScale = from.value / density.pxToSp(to).value
            }
            TextUnitType.Em -> valueScale = from.value
            else -> return Float.NaN
        }

        return valueScale * to
    }


    fun setForegroundColor(spannable: Spannable, color: Color, start: Int, end: Int) {
        // An unspecified color adds no span, so the text keeps whatever color it already has.
        if (color != Color.Unspecified) {
            spannable.setSpan(
               ForegroundColorSpan(color.toArgb()), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun setFontSize(spannable: Spannable, size: TextUnit, density: Density, start: Int, end: Int): Unit {
        // Sp becomes an absolute pixel size rounded to an int, with dip false. Em becomes a size
        // relative to the surrounding text. Other units add no span.
        when (size.type) {
            TextUnitType.Sp ->
                spannable.setSpan(
                   AbsoluteSizeSpan(density.spToPx(size).roundToInt(), false), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            TextUnitType.Em ->
                spannable.setSpan(RelativeSizeSpan(size.value), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            else -> {
                // Do nothing
            }
        }
    }
}
