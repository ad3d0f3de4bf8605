package service

import app.purchase6.BillingEvent
import app.purchase6.BillingHiddenPurchasedSuccessEvent
import app.purchase6.BillingPendingPurchasedEvent
import app.purchase6.BillingPurchasedSuccessEvent
import billing.BillingManager
import io.reactivex.rxjava3.core.Observable

/**
 * The credit pack purchases as the billing manager reports them, and whether it is connected to
 * the store.
 */
class CreditsService(private val billingManager: BillingManager) {

    /**
     * Each purchase that completes (shown or hidden) or waits for payment from now on; the event
     * the billing manager already holds is not replayed.
     */
    fun purchaseStates(): Observable<BillingEvent> =
        billingManager.observeEvents()
            .skip(if (billingManager.events.value == null) 0L else 1L)
            .filter {
                it is BillingPurchasedSuccessEvent ||
                    it is BillingHiddenPurchasedSuccessEvent ||
                    it is BillingPendingPurchasedEvent
            }

    fun isConnected(): Boolean = billingManager.isBillingReady()
}
