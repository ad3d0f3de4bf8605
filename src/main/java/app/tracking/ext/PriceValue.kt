package app.tracking.ext

/** A price as the tracking events send it: a missing price counts as 0. */
fun Double?.toPriceValue(): Double = this ?: 0.0
