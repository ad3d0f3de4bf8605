package app.purchase6

/** A billing step ended with nothing to report, such as a product lookup that found no product. */
object Empty : BillingEvent()
