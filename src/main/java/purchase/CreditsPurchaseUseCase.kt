/*
 * Completes a credits-pack purchase as one chain: it confirms the order through the plan
 * repository, loads the user's settings, then deletes the tier's entry from the open-transaction
 * data source. Each step starts only after the previous one completes. The returned Single emits
 * the purchase's copy once all three complete; an error at any step ends the chain there and skips
 * the rest. refreshCredits is separate and reloads the credits repository.
 */
package purchase

import app.plan.contract.PlanDataSource
import app.plan.contract.PlanRepository
import app.purchase.CreditsPackPurchaseDomain
import app.purchase.PurchaseInfo
import app.purchase10.PurchaseEncoder
import app.purchase8.CompletedOrderArguments
import app.purchase8.MediumType
import app.purchase8.ProviderType
import app.store.TelvaDexRepository
import domain.user.UserRepository
import io.reactivex.rxjava3.core.Single
import integration.TaskListenerAdapter
import io.reactivex.rxjava3.internal.functions.Functions

internal class CreditsPurchaseUseCase(private val userRepository: UserRepository,
                                      private val receiptFactory: PurchaseEncoder,
                                      private val cartRepository: PlanRepository,
                                      private val creditsRepository: TelvaDexRepository,
                                      private val openTransactionRepository: PlanDataSource) : PurchaseUseCase {

    /** Once a credits pack is paid, the stored credits are loaded again. */
    fun refreshCredits() = creditsRepository.refresh()

    override fun execute(purchaseInfo: PurchaseInfo): Single<PurchaseInfo> {

        // Any other PurchaseInfo throws ClassCastException here; after this line, purchaseInfo is
        // smart-cast.
        purchaseInfo as CreditsPackPurchaseDomain

        // Missing fields become empty strings for the payload, but purchaseId below takes the raw
        // transactionId, null included.
        val orderId      = purchaseInfo.orderId          ?: ""
        val transactionId= purchaseInfo.transactionId    ?: ""
        val tierId       = purchaseInfo.tierId           ?: ""
        val token        = purchaseInfo.transactionToken ?: ""

        // The payload is encoded as soon as execute is called, before anything subscribes.
        val payLoad = receiptFactory.buildEncodedPurchase(transactionId, tierId, token)

        val completeOrderArguments = CompletedOrderArguments(
            purchaseId   = purchaseInfo.transactionId,
            orderId      = orderId,
            providerType = ProviderType.ANDROID,
            mediumType   = MediumType.STORE,
            payload      = payLoad
        )

        val loadPlan = cartRepository.loadPlan(completeOrderArguments)

        // The settings load starts only once the order confirmation completes.
        val   transaction = loadPlan.andThen(userRepository.getUserSettings())
        // Only the error callback is set; the other callbacks are RxJava's empty ones.
        val    creditsTransaction = transaction.doOnComplete(TaskListenerAdapter(this, 1))
        val   openTransaction = openTransactionRepository.deletePlan(purchaseInfo.tierId ?: "")


        // Emits the copy made when execute ran, not one made at completion.
        return creditsTransaction.andThen(openTransaction).toSingleDefault(
            purchaseInfo.copy()
        )
    }
}
