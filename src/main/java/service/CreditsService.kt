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

    /** Whether the store connection is ready for a purchase. */
    fun isReady(): Boolean = billingManager.isBillingReady()

    /** Connects to the store again, as after the connection was lost. */
    fun reload() = billingManager.retryBillingConnection()

    /** Opens the store's purchase sheet for [purchaseDomain] over the activity [activityRef] holds. */
    fun launchPurchaseFlow(activityRef: java.lang.ref.WeakReference<android.app.Activity>, purchaseDomain: app.purchase.PurchaseInfo) =
        billingManager.launchPurchaseFlow(activityRef, purchaseDomain)
}
