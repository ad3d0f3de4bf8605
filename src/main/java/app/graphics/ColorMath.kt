package app.graphics

import androidx.core.graphics.ColorUtils

/** Colour arithmetic on ARGB ints, done by androidx ColorUtils. */
object ColorMath {
    /** The foreground composited over the background, alpha included. */
    fun blend(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)

    /** Relative luminance, from 0 for black to 1 for white. */
    fun luminance(color: Int): Double = ColorUtils.calculateLuminance(color)
}
