package app.purchase9

/**
 * A failure carries a message; Cancelled carries nothing and is one shared instance.
 */
sealed class PurchaseResult {
    data class PurchaseFailed(val errorMessage: String) : PurchaseResult()
    object Cancelled : PurchaseResult()

    /** The order was paid. */
    object Success : PurchaseResult()

    /** The order could not be completed, for [throwable] (a PaymentException carries the gateway's code). */
    data class Failure(val throwable: Throwable) : PurchaseResult()
}
