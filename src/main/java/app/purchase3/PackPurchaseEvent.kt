package app.purchase3

/** A one-shot outcome of the subscription pack purchase button. */
sealed class PackPurchaseEvent

/** The order for the pack was created: the purchase can start. */
data class PurchasePackCanStartEvent(
    val orderId: String,
    val itemId: String
) : PackPurchaseEvent()

object PackEventIdle : PackPurchaseEvent()

object PackEventOther : PackPurchaseEvent()

object PackEventDismissed : PackPurchaseEvent()
