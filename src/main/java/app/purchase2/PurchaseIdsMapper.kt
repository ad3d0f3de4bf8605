package app.purchase2

import app.purchase.PurchaseInfo
import io.reactivex.rxjava3.functions.Function

/**
 * Collects the transaction ids of a purchase list in order, dropping every purchase whose id is
 * null.
 */
object PurchaseIdsMapper : Function<List<PurchaseInfo>, List<String>> {

    override fun apply(purchases: List<PurchaseInfo>): List<String> {
        return purchases.mapNotNull { it.transactionId }
    }
}
