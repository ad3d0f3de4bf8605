package app.purchase9

/**
 * A failure carries a message; Cancelled carries nothing and is one shared instance.
 */
sealed class PurchaseResult {
    data class PurchaseFailed(val errorMessage: String) : PurchaseResult()
    object Cancelled : PurchaseResult()
}
