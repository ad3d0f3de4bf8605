package purchases

import app.payment.ErrorSource
import app.purchase.PurchaseInfo
import app.purchase2.PurchaseDependencies
import billing.model.PurchaseData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/**
 * Checks the store's purchases it is applied to against the purchases the app knows
 * ([knownPurchases]): each known purchase whose token the store does not hold is tracked as a store
 * payment error. Completes once all are tracked; nothing is removed.
 */
class PurchaseInconsistencyHandler(
    val dependencies: PurchaseDependencies,
    val kind: Int,
    val knownPurchases: List<*>
) : Function<Any?, Completable> {
    override fun apply(storePurchases: Any?): Completable = Completable.fromAction {
        val storeTokens = (storePurchases as List<*>).filterIsInstance<PurchaseData>().mapNotNull { it.token }.toSet()
        knownPurchases.filterIsInstance<PurchaseInfo>()
            .filter { it.transactionToken !in storeTokens }
            .forEach { dependencies.tracker.trackPaymentError(it, ErrorSource.STORE, "Purchase inconsistency") }
    }
}
