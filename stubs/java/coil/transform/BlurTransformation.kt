// Stand-in for Coil 1.x's coil.transform.BlurTransformation, which the served Coil 2 no longer ships (no registry
// serves a Coil 2 build of it). Blurs the image for real: it scales the bitmap down by [sampling], then runs three
// box-blur passes of [radius] over it, which together approximate a Gaussian blur.
package coil.transform

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import kotlin.math.roundToInt

class BlurTransformation(
    private val context: Context,
    private val radius: Float = 10f,
    private val sampling: Float = 1f,
) : Transformation {

    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = (input.width / sampling).roundToInt().coerceAtLeast(1)
        val height = (input.height / sampling).roundToInt().coerceAtLeast(1)
        val scaled = Bitmap.createScaledBitmap(input, width, height, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        val r = radius.roundToInt()
        repeat(3) {
            boxBlur(pixels, width, height, r, horizontal = true)
            boxBlur(pixels, width, height, r, horizontal = false)
        }
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        return output
    }

    /** Replaces each pixel with the mean of the pixels within [r] of it along one axis, per channel. */
    private fun boxBlur(pixels: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        if (r <= 0) return
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val line = IntArray(length)
        for (l in 0 until lines) {
            for (i in 0 until length) line[i] = pixels[if (horizontal) l * width + i else i * width + l]
            for (i in 0 until length) {
                var alpha = 0; var red = 0; var green = 0; var blue = 0; var n = 0
                for (j in maxOf(0, i - r)..minOf(length - 1, i + r)) {
                    val p = line[j]
                    alpha += p ushr 24; red += (p shr 16) and 0xFF; green += (p shr 8) and 0xFF; blue += p and 0xFF; n++
                }
                pixels[if (horizontal) l * width + i else i * width + l] =
                    ((alpha / n) shl 24) or ((red / n) shl 16) or ((green / n) shl 8) or (blue / n)
            }
        }
    }
}
