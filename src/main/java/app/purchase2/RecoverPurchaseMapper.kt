/*
 * Stamps a recovered purchase with the token and transaction id from the recovery params and
 * returns a copy of the same subtype. The when has no else, so it must cover every PurchaseInfo
 * subtype; adding a new subtype needs a new branch here.
 */
package app.purchase2

import app.purchase.BriraVioPurchaseDomain
import app.purchase.CoursePurchaseDomain
import app.purchase.CreditsPackPurchaseDomain
import app.purchase.PurchaseInfo
import app.purchase.UncompletedPurchaseInfo
import io.reactivex.rxjava3.functions.Function

class RecoverPurchaseMapper(
    private val params: PurchaseRecovery.Params,
    private val useCase: PurchaseRecovery
) : Function<PurchaseInfo, PurchaseInfo> {

    override fun apply(domain: PurchaseInfo): PurchaseInfo {
        val purchaseToken = params.purchaseToken
        val orderId = params.transactionId
        // UncompletedPurchaseInfo stores the id as transactionId; the other three subtypes store
        // it as orderId.
        return when (domain) {
            is CoursePurchaseDomain ->
                domain.copy(transactionToken = purchaseToken, orderId = orderId)
            is BriraVioPurchaseDomain ->
                domain.copy(transactionToken = purchaseToken, orderId = orderId)
            is CreditsPackPurchaseDomain ->
                domain.copy(transactionToken = purchaseToken, orderId = orderId)
            is UncompletedPurchaseInfo ->
                domain.copy(transactionToken = purchaseToken, transactionId = orderId)
        }
    }
}
