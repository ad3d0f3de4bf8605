package app.action

import app.purchase.PurchaseInfo

/**
 * Where the landing's purchase flow stands: the purchase is ready to start, or an error (a message,
 * or a string resource id as text) stopped it.
 */
sealed class PurchaseState {
    data class Loaded(val data: Ready) : PurchaseState()

    data class Error(val error: String) : PurchaseState()

    /** The item whose purchase the store dialog starts. */
    data class Ready(val purchaseIntent: PurchaseInfo)
}
