package app.units

/**
 * A Dp is a Density-independent Pixel.
 * This is used to provide a size independent of pixel density.
 */
@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {

    /**
     * Float.compareTo orders NaN above every value, so Unspecified sorts last and equals itself.
     */
    override operator fun compareTo(other: Dp) = value.compareTo(other.value)

    companion object {
        /**
         * Constant for an unspecified [Dp] width or height.
         * An unspecified [Dp] does not represent a physical size.
         */
        val Unspecified = Dp(Float.NaN)
    }

    override fun toString(): String = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"
}
