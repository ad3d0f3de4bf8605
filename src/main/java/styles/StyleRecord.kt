package styles

/** A stored style, with the [version] it was last changed at. */
data class StyleRecord(val id: Int, val version: Int)

/** A copy of a style's identity and version, taken to tell later whether the style changed. */
data class StyleSnapshot(val id: Int, val version: Int)
