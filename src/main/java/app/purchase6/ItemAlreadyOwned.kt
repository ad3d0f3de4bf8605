package app.purchase6

/** The store says the user already owns the item. */
object ItemAlreadyOwned : BillingEvent()
