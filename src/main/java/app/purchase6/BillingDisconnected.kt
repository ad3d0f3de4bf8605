package app.purchase6

/** The billing client lost or could not make its connection. */
object BillingDisconnected : BillingEvent()
