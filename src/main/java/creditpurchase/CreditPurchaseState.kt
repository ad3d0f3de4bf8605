package creditpurchase

/** How buying a credit pack ended. */
sealed class CreditPurchaseState

/** The order [orderId] for the pack named [packName] was placed. */
data class PurchaseSuccessState(val orderId: String, val packName: String) : CreditPurchaseState()

/** The order could not be placed. */
object PurchaseErrorState : CreditPurchaseState()
