package app.purchase6

/** The billing client is connected and ready. */
object BillingConnected : BillingEvent()
