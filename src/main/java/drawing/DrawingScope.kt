package drawing

/** What a drawing scope draws on. */
interface DrawingScope {
    /** The canvas drawn on and the size of the area drawn in, packed as geometry.PackedSize reads it. */
    interface State {
        fun canvas(): Canvas

        fun size(): Long

        fun setSize(size: Long)
    }

    /** The transformations and the clipping a drawing goes through; clipOp 0 cuts the rectangle out, 1 keeps only it. */
    interface Canvas {
        fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int)

        fun translate(dx: Float, dy: Float)

        fun scale(sx: Float, sy: Float)
    }
}
