package app.purchase6

/** The user cancelled the store's purchase flow. */
object UserCancelled : BillingEvent()
