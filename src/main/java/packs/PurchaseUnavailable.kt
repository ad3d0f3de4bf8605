package packs

/** A pack purchase was asked for while the user may not buy it. */
object PurchaseUnavailable
