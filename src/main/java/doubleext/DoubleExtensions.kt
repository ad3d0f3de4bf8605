package doubleext

/** A lesson's download size (stored in bytes) in whole megabytes, 0 for none. */
fun Double?.toIntOrZero(): Int = C0.PriceConverter.toInt(this)
