package app.util3

import android.graphics.Color
import app.graphics.ColorMath

class ColorUtils : ColorHelper {

    /**
     * Blends two colors.
     *
     * @param hexColorForeground The foreground hex color.
     * @param hexColorBackground The background hex color.
     * @return The blend hex color.
     */
    override fun blendColors(hexColorForeground: String, hexColorBackground: String): String {
        // parseColor throws IllegalArgumentException on malformed input; neither blendColors nor
        // isDark catches it.
        val foregroundColor = Color.parseColor(hexColorForeground)
        val backgroundColor = Color.parseColor(hexColorBackground)
        // Blend colors
        val output = ColorMath.blend(foregroundColor, backgroundColor)
        // Output is lowercase ARGB with alpha first, e.g. opaque red gives #ffff0000; leading
        // zeros are not padded.
        return "#${Integer.toHexString(output)}"
    }


    /**
     * Determine whether a hex color is dark or light.
     *
     * @param hexColor The hex color.
     * @return `true` if the color has a luminance greater than 0.5, `false` otherwise.
     */
    override fun isDark(hexColor: String): Boolean {
        val output = ColorMath.luminance(Color.parseColor(hexColor))
        return output > 0.5
    }

    /**
     * Any exception from parsing falls back to #eeeeee instead of propagating.
     */
    override fun parseColorOrDefault(hexColor: String?): Int = try {
        Color.parseColor(hexColor)
    } catch (e: Exception) {
        Color.parseColor("#eeeeee")
    }

}
