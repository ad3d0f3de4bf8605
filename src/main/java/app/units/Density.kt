@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.units

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import packing.packFloats

interface Density : DensityScope {
    /**
     * The number of pixels per density independent pixel.
     */
    val density: Float

    /**
     * Convert device specific pixels to density independent pixels.
     */
    fun pxToDp(px: Float): Dp = Dp(px / density)

    /**
     * Convert device specific pixels to density independent pixels.
     */
    fun pxIntToDp(px: Int): Dp = Dp(px / density)
    
    /**
     * Convert density independent pixels to device specific pixels.
     */
    fun Dp.toPx(): Float = value * density

    /**
     * Convert density independent pixels to device specific pixels, rounded.
     * An infinite result becomes [Int.MAX_VALUE].
     */
    fun Dp.roundToPx(): Int {
        val px = toPx()
        // Both infinities map to Int.MAX_VALUE; NaN rounds to 0, and finite overflow clamps.
        return if (px.isInfinite()) Int.MAX_VALUE else Math.round(px)
    }

    // 9205357640488583168L is the packed form of two NaN floats, used for unspecified sizes
    fun toPxSize(size: DpSize): Size = if (size.packedValue == 9205357640488583168L) {
        Size.Unspecified
    } else {
        // Example: a width of 10 dp at density 2.5 gives 25 px.
        Size(size.width.toPx(), size.height.toPx())
    }

    fun toDpSize(size: Size): DpSize = if (size.packedValue == 9205357640488583168L) {
        DpSize.Unspecified
    } else {
        // Each side is converted, then repacked with width high and height low.
        DpSize(packFloats(pxToDp(size.width).value, pxToDp(size.height).value))
    }

    /**
     * Convert device specific pixels to scale independent pixels.
     */
    fun Float.toSp(): TextUnit = dpToSp(pxToDp(this))

    fun spToPx(sp: TextUnit): Float {
        // Any unit type other than Sp fails here with IllegalStateException.
        check(sp.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return spToDp(sp).toPx()
    }
}
