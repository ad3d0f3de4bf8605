package app.purchase6

/** Connecting the billing client failed again after the last retry. */
object BillingRetryExhausted : BillingEvent()
