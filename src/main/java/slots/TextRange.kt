package slots

/**
 * A marked place in a gap buffer of slots: [offset] counts from the start, or, when negative, back
 * from the end of the buffer, so the mark keeps its place when the gap moves.
 */
class TextRange(var offset: Int)
