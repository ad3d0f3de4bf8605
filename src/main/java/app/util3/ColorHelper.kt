package app.util3

/**
 * Helper to work with hex colors.
 */
interface ColorHelper {

    /**
     * Parses a hex color string into a int for color usage.
     * @param hexColor the hex color to parse.
     * @return the color as an int, or a default color if it can't be parsed.
     */
    fun parseColorOrDefault(hexColor: String?): Int

    /** The same, under the name the course list rows call. */
    fun parseColor(hexColor: String?): Int = parseColorOrDefault(hexColor)


    /**
     * Determine whether a hex color is dark or light.
     *
     * @param hexColor The hex color.
     * @return `true` if the color has a luminance greater than 0.5, `false` otherwise.
     */
    fun isDark(hexColor: String): Boolean

    /** The same, under the name the status bar calls it by: `true` for a light colour (luminance above 0.5). */
    fun isLight(hexColor: String): Boolean = isDark(hexColor)


    /**
     * Blends two colors.
     *
     * @param hexColorForeground The foreground hex color.
     * @param hexColorBackground The background hex color.
     * @return The blend hex color.
     */
    fun blendColors(hexColorForeground: String, hexColorBackground: String): String

}
