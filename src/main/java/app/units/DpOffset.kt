package app.units

/**
 * DpOffset carries two [Dp] coordinates, x in the high and y in the low 32 bits of a single [Long].
 */
@kotlin.jvm.JvmInline
value class DpOffset(@PublishedApi internal val packedValue: Long) {
    companion object {}

    // 9205357640488583168L is the packed form of two NaN floats, used for an unspecified offset
    override fun toString() = if (packedValue == 9205357640488583168L) {
        "DpOffset.Unspecified"
    } else {
        "(${Dp(Float.fromBits((packedValue shr 32).toInt()))}, ${Dp(Float.fromBits((packedValue and 0xffffffffL).toInt()))})"
    }
}
