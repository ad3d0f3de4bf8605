package geometry

/** Reads the two coordinates of an offset packed into one Long: x in the high 32 bits, y in the low ones. */
object PackedOffset {
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    fun y(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
}

/** Reads the width and height of a size packed into one Long: width in the high 32 bits, height in the low ones. */
object PackedSize {
    fun width(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    fun height(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
}

/** Packs a width and a height into one Long, as PackedSize reads them. */
object SizeFactory {
    fun of(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
}
