package format

import C0.PriceConverter

/** The value rounded to a whole number, as tracked; a missing value counts as zero. */
fun Double?.convert(): Int = PriceConverter.convert(this ?: 0.0)
