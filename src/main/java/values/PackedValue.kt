package values

/** A value packed into one Long, kept as Compose state. */
data class PackedValue(val packed: Long)
