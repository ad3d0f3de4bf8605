/*
 * Completes a course purchase. The ids and token are encoded into a payload, the order is
 * confirmed through the plan repository with it, and then the tier's open-transaction entry is
 * deleted. The returned Single emits the purchase's copy after both steps complete; on the first
 * error it emits that error and skips the later step.
 */
package purchase

import app.plan.contract.PlanDataSource
import app.plan.contract.PlanRepository
import app.purchase.CoursePurchaseDomain
import app.purchase.PurchaseInfo
import app.purchase10.PurchaseEncoder
import app.purchase8.CompletedOrderArguments
import app.purchase8.MediumType
import app.purchase8.ProviderType
import io.reactivex.rxjava3.core.Single

internal class PromoPurchaseUseCase(
                                   private val receiptFactory: PurchaseEncoder,
                                   private val cartRepository: PlanRepository,
                                   private val openTransactionRepository: PlanDataSource) : PurchaseUseCase {

    override fun execute(purchaseInfo: PurchaseInfo): Single<PurchaseInfo> {
        // Any PurchaseInfo other than CoursePurchaseDomain throws ClassCastException here.
        purchaseInfo as CoursePurchaseDomain

        // Missing ids become empty strings in the payload, while purchaseId keeps the raw,
        // possibly null transactionId.
        val orderId      = purchaseInfo.orderId          ?: ""
        val transactionId= purchaseInfo.transactionId    ?: ""
        val tierId       = purchaseInfo.tierId           ?: ""
        val token        = purchaseInfo.transactionToken ?: ""

        val payLoad = receiptFactory.buildEncodedPurchase(transactionId, tierId, token)

        val completeOrderArguments = CompletedOrderArguments(
            purchaseId   = purchaseInfo.transactionId,
            orderId      = orderId,
            providerType = ProviderType.ANDROID,
            mediumType   = MediumType.STORE,
            payload      = payLoad
        )

        val loadPlan     = cartRepository.loadPlan        (completeOrderArguments)

        val   openTransaction = openTransactionRepository.deletePlan(purchaseInfo.tierId ?: "")


        // deletePlan's Completable is subscribed only after loadPlan completes.
        return loadPlan.andThen(openTransaction).toSingleDefault(
            purchaseInfo.copy()
        )
    }
}
