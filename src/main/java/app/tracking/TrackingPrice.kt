package app.tracking

import app.utils.AppUtils

/** A price as the purchase events send it: two decimals, a missing price as 0.00. */
fun toTrackingPrice(price: Double?): String = AppUtils.formatPrice(price)
