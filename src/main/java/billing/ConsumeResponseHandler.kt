/*
 * Handles the store's reply to the consume request that verifyOnGooglePlay sends. It borrows the
 * manager's handler, tracker and logger. It posts onPurchaseVerified or onPurchaseError to the
 * main thread for the callback stored under the transaction id. On success it tracks a completion
 * event chosen by the purchase type. On failure it tracks a payment error, except for transient
 * and cancel codes.
 */
package billing

import analytics.AnalyticsEvents
import app.course4.TrackingSource
import app.misc.passFailuresTo
import app.payment.ErrorSource
import app.purchase.BriraVioPurchaseDomain
import app.purchase.CoursePurchaseDomain
import app.purchase.CreditsPackPurchaseDomain
import app.purchase.PurchaseInfo
import app.purchase.UncompletedPurchaseInfo
import app.purchase11.PurchaseMappers
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_TIMEOUT
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener

/**
 * purchaseToken is the key the callback was stored under (the transaction id), not the token that
 * was consumed.
 */
class ConsumeResponseHandler(
    private val manager: BillingManager,
    private val purchaseToken: String,
    private val purchaseDomain: PurchaseInfo,
    private val trackingReferrerPage: TrackingSource,
) : ConsumeResponseListener {

    override fun onConsumeResponse(consumeResult: BillingResult, outToken: String) {
        val billingResponseCode = consumeResult.responseCode
        val mainHandler = manager.mainHandler
        val tracker = manager.tracker
        val log = manager.logger
        if (billingResponseCode == OK) {
            log.logTicketStatus(purchaseToken, "acknowledged:OK", "Google Play validated the token")

            // Notify the pending callback on the main thread
            mainHandler.post { manager.pendingCallbacks[purchaseToken]?.onPurchaseVerified(purchaseDomain) }

            // Finally track event as server validated response ok
            when (purchaseDomain) {
                is UncompletedPurchaseInfo -> tracker.eventsTracker.track(
                    AnalyticsEvents,
                    "uncompleted_info_purchase_success",
                    "purchase_id" to purchaseDomain.transactionId,
                    "origin" to trackingReferrerPage.toTrackingValue()
                )

                is BriraVioPurchaseDomain -> tracker.trackPurchaseCompleted(PurchaseMappers.packEventMapper(purchaseDomain, "ok"))

                is CreditsPackPurchaseDomain -> tracker.trackPurchaseCompleted(PurchaseMappers.telvaDexEventMapper(purchaseDomain, "ok"))

                is CoursePurchaseDomain -> {
                    tracker.trackPurchaseCompleted(PurchaseMappers.courseEventMapper(purchaseDomain, "ok"))
                    // First-purchase tracking is handed to passFailuresTo together with the
                    // FIRST_PURCHASE remote flag, read negated.
                    val isNotFirstPurchaseEnabled = !tracker.firstPurchaseController.remoteConfigHolder.remoteConfigManager
                        .getBoolean("FIRST_PURCHASE");
                    { tracker.trackFirstPurchase() } passFailuresTo isNotFirstPurchaseEnabled
                }
            }
        } else {
            log.logTicketStatus(purchaseDomain.transactionId.orEmpty(), "acknowledged:FAILED", "Google Play could not validate the token. Error: ".plus(consumeResult.responseCode))

            // Notify the pending callback on the main thread and propagate error
            mainHandler.post { manager.pendingCallbacks[purchaseToken]?.onPurchaseError(purchaseDomain) }

            when (consumeResult.responseCode) {
                // Example: ERROR is tracked as a store payment error, while SERVICE_TIMEOUT is
                // only logged and reported to the callback.
                SERVICE_DISCONNECTED, SERVICE_UNAVAILABLE, OK, USER_CANCELED, SERVICE_TIMEOUT -> Unit
                else -> tracker.trackPaymentError(purchaseDomain, ErrorSource.STORE, "Validation error. StatusCode: " + consumeResult.responseCode)
            }
        }
    }
}
