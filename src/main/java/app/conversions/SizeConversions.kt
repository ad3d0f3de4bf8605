package app.conversions

/** A download's size (in megabytes, as stored) as the whole number the lists show; no size counts as 0. */
fun Double?.toSizeInt(): Int = this?.toInt() ?: 0
