package sizes

import C0.PriceConverter

/** A download size (stored in bytes) in whole megabytes; a missing size counts as 0. */
fun Double?.toIntSize(): Int = PriceConverter.toInt(this)
