package price

/** An amount the backend may leave out counts as zero. */
fun Double?.toAmount(): Double = this ?: 0.0
