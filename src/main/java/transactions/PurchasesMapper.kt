package transactions

import app.purchase.PurchaseInfo
import io.reactivex.rxjava3.functions.Function

/**
 * Keeps the stored purchases that were made on the store: those with a store product (tierId) and
 * a purchase token, the only ones the store can be asked about.
 */
object PurchasesMapper : Function<List<PurchaseInfo>, List<PurchaseInfo>> {
    override fun apply(purchases: List<PurchaseInfo>): List<PurchaseInfo> =
        purchases.filter { !it.tierId.isNullOrEmpty() && !it.transactionToken.isNullOrEmpty() }
}
