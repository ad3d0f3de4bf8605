package app.purchase3

/** The purchase of [itemId] may start, within the pending order [orderId]. */
data class PurchaseCanStartEvent(val itemId: String, val orderId: String?) : PurchaseStateBase()
