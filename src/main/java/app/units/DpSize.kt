package app.units

/**
 * A width and a height in [Dp], packed into a single [Long]: width in the high and height in the low 32 bits.
 */
@kotlin.jvm.JvmInline
value class DpSize(@PublishedApi internal val packedValue: Long) {
    val width: Dp
        get() {
            val value = Float.fromBits((packedValue shr 32).toInt())
            return Dp(value)
        }
    val height: Dp
        get() {
            // The mask keeps only the low 32 bits, dropping width before they are read as a float.
            val value = Float.fromBits((packedValue and 0xffffffffL).toInt())
            return Dp(value)
        }

    /**
     * Only the exact packed value of Unspecified prints as DpSize.Unspecified; other NaN pairs
     * print per side.
     */
    override fun toString(): String = if (packedValue != 9205357640488583168L) {
        "$width x $height"
    } else {
        "DpSize.Unspecified"
    }

    companion object {
        /** An [DpSize] whose [width] and [height] are unspecified. */
        val Unspecified: DpSize = DpSize(9205357640488583168L)
    }
}
