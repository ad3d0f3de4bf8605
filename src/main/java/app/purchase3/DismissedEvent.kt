package app.purchase3

/** The purchase flow was dismissed by the user. */
object DismissedEvent : PurchaseStateBase()
