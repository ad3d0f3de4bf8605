package sizes

import C0.PriceConverter

/** A download size in megabytes, rounded to a whole number; a missing size counts as 0. */
fun Double?.toIntSize(): Int = PriceConverter.toInt(this)
