package app.purchase3

/** The purchase flow ended with nothing bought. */
object NoneEvent : PurchaseStateBase()
