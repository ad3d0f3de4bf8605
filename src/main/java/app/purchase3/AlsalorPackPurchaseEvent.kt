package app.purchase3

/** A one-shot outcome of the bundle (Alsalor pack) purchase button. */
sealed class AlsalorPackPurchaseEvent

/** The order for the bundle was created: the purchase can start. */
data class PurchaseAlsalorPackCanStartEvent(
    val orderId: String,
    val itemId: String
) : AlsalorPackPurchaseEvent()

object AlsalorPackEventIdle : AlsalorPackPurchaseEvent()

object AlsalorPackEventOther : AlsalorPackPurchaseEvent()

object AlsalorPackEventDismissed : AlsalorPackPurchaseEvent()
