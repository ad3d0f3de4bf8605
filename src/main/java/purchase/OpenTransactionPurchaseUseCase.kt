/*
 * Completes a purchase whose order id comes from the open-transaction data source rather than from
 * the purchase. It fetches the entry for the tier, takes its orderId, confirms the order through
 * the plan repository, then deletes the tier's entry. The payload is encoded when execute is
 * called; the confirmation and deletion are built only after the fetch emits. The Single emits the
 * purchase's copy, or the first error.
 */
package purchase

import app.plan.contract.PlanDataSource
import app.plan.contract.PlanRepository
import app.purchase.PurchaseInfo
import app.purchase.UncompletedPurchaseInfo
import app.purchase10.PurchaseEncoder
import app.purchase8.CompletedOrderArguments
import app.purchase8.MediumType
import app.purchase8.ProviderType
import io.reactivex.rxjava3.core.Single

internal class OpenTransactionPurchaseUseCase(
                                              private val receiptFactory: PurchaseEncoder,
                                              private val openTransactionRepository: PlanDataSource,
                                              private val cartRepository     : PlanRepository) : PurchaseUseCase {


    override fun execute(purchaseInfo: PurchaseInfo): Single<PurchaseInfo> {
        purchaseInfo as UncompletedPurchaseInfo

        // Null fields become empty strings; the one tierId serves the fetch, the payload and the
        // delete.
        val transactionId                    = purchaseInfo.transactionId    ?: ""
        val tierId                           = purchaseInfo.tierId           ?: ""
        val token                            = purchaseInfo.transactionToken ?: ""

        val payLoad = receiptFactory.buildEncodedPurchase(transactionId, tierId, token)

        val loadOpenTransactionTiers = openTransactionRepository.fetchPlans(tierId)

        return loadOpenTransactionTiers.flatMap {

            // The order id is taken from the fetched entry, not from purchaseInfo.
            val completeOrderArguments = CompletedOrderArguments(
                purchaseId    = purchaseInfo.transactionId,
                orderId      = it.orderId,
                providerType = ProviderType.ANDROID,
                payload      = payLoad,
                mediumType   = MediumType.STORE
            )

            val loadPlan = cartRepository.loadPlan(completeOrderArguments)
            val openTransaction = openTransactionRepository.deletePlan(tierId)

            // The deletion is subscribed only after the confirmation completes.
            val completedPurchase = loadPlan.andThen(openTransaction).toSingleDefault(
                purchaseInfo.copy()
            )

            completedPurchase
        }
    }
}
