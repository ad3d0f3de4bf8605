package app.conversions

/** A download's size (stored in bytes) in the whole megabytes the lists show; no size counts as 0. */
fun Double?.toSizeInt(): Int = C0.PriceConverter.toInt(this)
