/*
 * Completes a store purchase. It encodes the transaction id, tier id and token into a payload,
 * confirms the order through the plan repository as an Android store payment, then deletes the
 * tier's open-transaction entry. The Single emits the purchase's copy once both steps complete.
 */
package purchase

import app.plan.contract.PlanDataSource
import app.plan.contract.PlanRepository
import app.purchase.BriraVioPurchaseDomain
import app.purchase.PurchaseInfo
import app.purchase10.PurchaseEncoder
import app.purchase8.CompletedOrderArguments
import app.purchase8.MediumType
import app.purchase8.ProviderType
import io.reactivex.rxjava3.core.Single

internal class StorePurchaseUseCase(private val receiptFactory: PurchaseEncoder,
                                    private val cartRepository: PlanRepository,
                                    private val openTransactionRepository: PlanDataSource) : PurchaseUseCase {

    override fun execute(purchaseInfo: PurchaseInfo): Single<PurchaseInfo> {
        // Callers must pass a BriraVioPurchaseDomain; any other PurchaseInfo throws
        // ClassCastException here.
        purchaseInfo as BriraVioPurchaseDomain

        // Nulls become empty strings only for the payload and orderId; purchaseId keeps the raw
        // value.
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

        val  openTransaction = openTransactionRepository.deletePlan(purchaseInfo.tierId ?: "")


        // The deletion is chained after the confirmation, so it is never subscribed when the
        // confirmation fails.
        return loadPlan.andThen(openTransaction).toSingleDefault(
            purchaseInfo.copy()
        )
    }
}
