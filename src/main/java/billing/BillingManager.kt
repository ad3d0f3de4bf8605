/*
 * Connects to the Play Billing client, runs the in-app purchase flow, and turns the store's
 * replies into billing events on the events live data. startConnection builds a client with this
 * object as both its state and purchases listener. launchPurchaseFlow queries product details, and
 * ProductDetailsLauncher maps each product id to the purchase being bought in purchasesInProcess
 * before it opens the store screen. onPurchasesUpdated later reads that map to emit success,
 * pending or error events. verifyOnGooglePlay stores a callback under the transaction id and
 * consumes the purchase token, and ConsumeResponseHandler tells that callback the result.
 */
package billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.course4.TrackingSource
import app.logging2.Logger2
import app.payment.ErrorSource
import app.purchase.CancelledError
import app.purchase.PaymentTransaction
import app.purchase.PendingPurchaseError
import app.purchase.PurchaseError
import app.purchase.PurchaseInfo
import app.purchase2.BillingDependencies
import app.purchase2.RemoteConfigHolder
import app.purchase4.PurchaseMapper
import app.purchase6.BillingConnected
import app.purchase6.BillingDisconnected
import app.purchase6.BillingErrorState
import app.purchase6.BillingEvent
import app.purchase6.BillingPendingPurchasedEvent
import app.purchase6.BillingPurchasedSuccessEvent
import app.purchase6.BillingRetryExhausted
import app.purchase6.DismissEvent
import app.purchase6.ItemAlreadyOwned
import app.purchase6.UserCancelled
import disposables.DisposableBag
import app.livedata.MutableStateLiveData
import io.reactivex.rxjava3.core.Completable
import app.reactive.RxUtils
import app.reactive.StateObservable
import app.storage4.CountryCurrencyStore
import app.tracking.purchase.PurchaseTracker
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode.DEVELOPER_ERROR
import com.android.billingclient.api.BillingClient.BillingResponseCode.ERROR
import com.android.billingclient.api.BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_TIMEOUT
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED
import com.android.billingclient.api.BillingClient.ProductType.INAPP
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState.PENDING
import com.android.billingclient.api.Purchase.PurchaseState.PURCHASED
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import java.lang.ref.WeakReference

class BillingManager(
    private val context: Context,
    private val billingCountryMap: StoreConfig,
    private val currencyStorage: CountryCurrencyStore,
    val purchasesInProcess: PurchasesInProcess,
    private val saveMobilePaymentTransaction: BillingDependencies,
    private val isSaveMobilePaymentTransactionEnabled: RemoteConfigHolder,
    private val purchaseDomainAggregator: PurchaseMapper,
    val tracker: PurchaseTracker,
    val logger: Logger2,
) : BillingClientStateListener, PurchasesUpdatedListener {

    /**
     * Counts the retries scheduled by retryBillingConnection; once it reaches 2, further retries
     * emit BillingRetryExhausted instead of reconnecting.
     */
    var retryCount: Int = 0
    /**
     * Null until startConnection runs; every use goes through ?., so calls made before connecting
     * do nothing at all.
     */
    var billingClient: BillingClient? = null
    var productsCallback: ProductsCallback? = null
    /** Told the order ids of the purchases the store reports for this user. */
    var orderListener: OrderListener? = null
    /**
     * Keyed by the purchase's transaction id in verifyOnGooglePlay and read by
     * ConsumeResponseHandler; a second verification with the same id replaces the earlier
     * callback.
     */
    val pendingCallbacks: HashMap<String, PurchaseCallback> = HashMap()

    /** The purchase callbacks by product key, under the name the background tasks read. */
    val callbacks: HashMap<String, PurchaseCallback> get() = pendingCallbacks
    /**
     * Holds the latest billing event; observers added later receive it first, which is why
     * watchPurchases skips one delivery.
     */
    val events = MutableStateLiveData<BillingEvent>()

    /**
     * Hands a billing event on to the observers: at once on the main thread, else posted to it.
     */
    fun <T> MutableStateLiveData<T>.emit(event: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = event else postValue(event)
    }
    /**
     * Keeps the transaction-saving subscriptions made by recordTransaction.
     */
    val disposables = DisposableBag()
    /**
     * Shared with ConsumeResponseHandler, which posts callback notifications here, and used by
     * retryBillingConnection for delayed reconnects.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    fun interface OrderListener {

        fun onOrderIds(orderIds: List<String>)
    }

    interface ProductsCallback {

        fun onProductsReceived(skuList: ArrayList<ProductDetails>)
    }

    /**
     * Within this document, store results reach implementers only through onPurchaseError and
     * onPurchaseVerified; the validation methods just forward to them.
     */
    interface PurchaseCallback {

        fun onPurchaseError(purchaseDomain: PurchaseInfo)

        fun onPurchaseVerified(purchaseDomain: PurchaseInfo)

        /** The purchase failed validation: the same as [onPurchaseError]. */
        fun onValidationFailed(purchaseDomain: PurchaseInfo) = onPurchaseError(purchaseDomain)

        /** The purchase passed validation: the same as [onPurchaseVerified]. */
        fun onValidationSuccess(purchaseDomain: PurchaseInfo) = onPurchaseVerified(purchaseDomain)
    }

    /** Whether the store connection is ready, under the name screens read it by; see [isBillingReady]. */
    val isReady: Boolean get() = isBillingReady()

    /** Connects to the store unless already connected; see [startConnection]. */
    fun connect() = startConnection()

    /** Connects this manager to the store as its purchases listener when it subscribes. */
    fun bindBillingProcessor(): Completable = Completable.fromAction { startConnection() }

    /**
     * Tells [callback] about each purchase the store reports from now on: a completed one through
     * onPurchaseVerified, a failed one through onPurchaseError.
     */
    fun watchPurchases(callback: PurchaseCallback) {
        // The event already held (reported before) is handed to a new observer at once: it is passed over.
        var held = events.value != null
        // Each call registers one more observer, so a callback passed twice is told about every
        // purchase twice.
        events.observeForever { event ->
            if (held) {
                held = false
                return@observeForever
            }
            // Connected, disconnected, pending, cancel and dismiss events are ignored here.
            when (event) {
                is BillingPurchasedSuccessEvent -> callback.onPurchaseVerified(event.purchaseDomain)
                is BillingErrorState -> callback.onPurchaseError(event.purchaseDomain)
                else -> Unit
            }
        }
    }

    /**
     * Asks for exactly one in-app product; an empty tierId becomes an empty product id.
     */
    private fun buildProductQueryParams(productsIn: String): QueryProductDetailsParams {
        // The product list may contain elements with: productId and productType
        val prodList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productsIn)
                .setProductType(INAPP)
                .build())
        return QueryProductDetailsParams.newBuilder().setProductList(prodList).build()
    }

    /**
     * Maps product ids to the purchases stored in flight and skips ids with no entry; for example,
     * ["a","b"] with only "b" stored gives a one-element list.
     */
    private fun findPurchaseDomains(productsIn: List<String>): List<PurchaseInfo> = buildList {
        for (productInProcess in productsIn) {
            val productDomain = purchasesInProcess.purchasesByKey[productInProcess]
            if (productDomain != null) add(productDomain)
        }
    }

    /**
     * Logs the failure, tracks a payment error when there is a purchase and the code is not a
     * transient, cancel or OK one, then emits an event chosen by the code. Example:
     * ITEM_ALREADY_OWNED with a purchase is tracked and emits ItemAlreadyOwned, while
     * USER_CANCELED is not tracked and emits UserCancelled.
     */
    private fun handlePurchaseError(purchaseDomain: PurchaseInfo?, billingResult: BillingResult) {
        // Emit internal calls by response type to react in caller's view (e.g.: purchase dialog)
        val billingResponseCode = billingResult.responseCode
        logger.logTicketStatus(purchaseDomain?.transactionId.orEmpty(), "$billingResponseCode", "Error happened when the purchase process started.")
        if (purchaseDomain != null && billingResponseCode != SERVICE_TIMEOUT && billingResponseCode != SERVICE_DISCONNECTED && billingResponseCode != OK && billingResponseCode != USER_CANCELED && billingResponseCode != SERVICE_UNAVAILABLE)
            tracker.trackPaymentError(purchaseDomain, ErrorSource.STORE, "Validation error. StatusCode: $billingResponseCode")
        when (billingResponseCode) {
            USER_CANCELED -> events.emit(UserCancelled)
            // With a null purchase nothing is emitted for this code.
            FEATURE_NOT_SUPPORTED -> purchaseDomain?.let { events.emit(BillingPendingPurchasedEvent(it)) }
            ITEM_ALREADY_OWNED -> events.emit(ItemAlreadyOwned)
            // Only logged; no event is emitted, so observers hear nothing for this code.
            DEVELOPER_ERROR -> Log.e(BillingManager::class.java.simpleName, "=> onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The SKU product ID must match and the APK you are using must be signed with release keys.")
            // Saves a cancelled transaction (only when the remote flag is on) with no follow-up
            // action; no event is emitted.
            ERROR -> recordTransaction(purchaseDomain?.transactionId.orEmpty(), CancelledError(billingResult.debugMessage), null)
            else -> events.emit(DismissEvent)
        }
    }

    fun isBillingReady(): Boolean = billingClient?.isReady == true

    fun retryBillingConnection() {
        Log.d(BillingManager::class.java.simpleName, "=> retryBillingConnection")
        // Example: counts 0 and 1 each schedule a reconnect and become 1 and 2; the third call
        // finds 2 and emits BillingRetryExhausted.
        if (retryCount >= 2) return events.emit(BillingRetryExhausted)
        retryCount++
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({ startConnection() }, 200)
    }

    /**
     * When the remote flag is off, nothing is saved and on_dispatch_pending is not run. When it is
     * on, the transaction goes to removeItem on the io scheduler, the action runs after it
     * completes, and errors go to ErrorConsumer.
     */
    private fun recordTransaction(transactionId: String?, error: PurchaseError, on_dispatch_pending: (() -> Unit)?) {
        if (isSaveMobilePaymentTransactionEnabled.remoteConfigManager.isEnabled("is_save_mobile_payment_transaction_enabled")) {
            val transaction = PaymentTransaction(transactionId, error.code, error.message)
            disposables.add(
                RxUtils.applyScheduler(
                    RxUtils.subscribeOnIo(saveMobilePaymentTransaction.repository.removeItem(transaction)),
                    saveMobilePaymentTransaction.scheduler
                ).subscribe({ on_dispatch_pending?.invoke() }, ErrorConsumer)
            )
        }
    }

    /**
     * A client that exists but is not ready yet is replaced by a freshly built one.
     */
    fun startConnection() {
        // the billingClient is ready, no need to start a new connection
        if (billingClient?.isReady == true) return
        logger.logMessage("=> Start Billing Connection")
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        if (billingClient == null)
            logger.logDebug(BillingManager::class.java.simpleName, "=> Billing Client was null, possible cause to get stuck in Splash not starting connection and not invoking changes to subscribe")

        // The outcome arrives in onBillingSetupFinished, and a later drop arrives in
        // onBillingServiceDisconnected.
        billingClient?.startConnection(this)
    }

    /**
     * Does nothing without a client; ProductDetailsLauncher handles the query result and opens the
     * purchase screen.
     */
    fun launchPurchaseFlow(activityRef: WeakReference<Activity>, purchaseDomain: PurchaseInfo) {
        billingClient?.queryProductDetailsAsync(
            buildProductQueryParams(purchaseDomain.tierId.orEmpty()),
            ProductDetailsLauncher(this, purchaseDomain, activityRef)
        )
    }

    fun observeEvents(): StateObservable<BillingEvent> = StateObservable(events)

    /**
     * The callback is stored under transactionId, but the consume request uses transactionToken.
     * If the client exists but is not ready, the callback gets an error and the consume is still
     * sent, so it may hear a second result. With no client, the callback is never told anything.
     */
    fun verifyOnGooglePlay(purchaseDomain: PurchaseInfo, trackingReferrerPage: TrackingSource, callback: PurchaseCallback) {
        val purchaseToken = purchaseDomain.transactionId.orEmpty()
        pendingCallbacks[purchaseToken] = callback

        logger.logTicketStatus(purchaseDomain.transactionId.orEmpty(), "verifyOnGooglePlay:", "")
        // Report an error to the callback if the client exists but is not ready
        if (billingClient?.isReady == false) {
            logger.logTicketStatus(purchaseToken, "verifyOnGooglePlay", "Google Play Client was not ready.")
            pendingCallbacks[purchaseToken]?.onPurchaseError(purchaseDomain)
        }
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseDomain.transactionToken.orEmpty()).build()
        billingClient?.consumeAsync(consumeParams, ConsumeResponseHandler(this, purchaseToken, purchaseDomain, trackingReferrerPage))
    }

    /**
     * A lost connection is only reported as an event; reconnecting is left to callers of retry.
     */
    override fun onBillingServiceDisconnected() {
        logger.logMessage("=> onBillingServiceDisconnected")
        events.emit(BillingDisconnected)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val connectionEstablished = billingResult.responseCode == OK
        if (connectionEstablished) {
            logger.logMessage("=> billing is connected.")
            events.emit(BillingConnected)
        } else if (!connectionEstablished) {
            logger.logMessage("=> billing is not connected.")
            events.emit(BillingDisconnected)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase?>?) {
        logger.logTicketStatus("", "onPurchasesUpdated", "New purchase received from Google Play.")
        // List of "purchases" could be null if nothing found or purchase could not be initialized
        val purchaseResults = purchases ?: emptyList()

        // On OK every reported purchase is matched to its stored purchases by product id; products
        // with no stored entry produce no event.
        val runCatching = billingResult.responseCode == OK
        if (runCatching) {
            for (purchase in purchaseResults) {
                for (purchaseDomain in findPurchaseDomains(purchase!!.products)) {
                    when (purchase.purchaseState) {
                        // The pending event is emitted only after the transaction save completes,
                        // so with the remote flag off a pending purchase emits nothing.
                        PENDING -> recordTransaction(purchase.orderId, PendingPurchaseError(billingResult.debugMessage)) {
                            events.emit(BillingPendingPurchasedEvent(purchaseDomainAggregator.withPurchase(purchaseDomain, purchase)))
                        }

                        PURCHASED -> {
                            // withPurchase combines the stored purchase with the store's purchase
                            // data before the success event carries it.
                            val successfulPurchase = purchaseDomainAggregator.withPurchase(purchaseDomain, purchase)
                            events.emit(BillingPurchasedSuccessEvent(successfulPurchase))
                        }

                        else -> {
                            // (i.e.: unspecified state) Error happened with the purchase
                            events.emit(BillingErrorState(purchaseDomain))
                        }
                    }
                }
            }
        } else {
            // Report the error for every purchase in process matching the products, then drop them from memory
            if (purchaseResults.isEmpty()) handlePurchaseError(null, billingResult) else for (productDomain in purchaseResults.flatMap { ArrayList(it!!.products) })
                for (purchase in findPurchaseDomains(listOf(productDomain)))
                    handlePurchaseError(purchase, billingResult)

            // Entries are removed only for products in the reported list, so a failure with an
            // empty list leaves them stored.
            for (productInProcess in purchaseResults.flatMap { ArrayList(it!!.products) })
                purchasesInProcess.purchasesByKey.remove(productInProcess)
        }
    }

    companion object {

        /**
         * Example: "5" gives "course.bundle.5.restored", while "7" gives "course.bundle.7".
         */
        fun courseBundleKey(courseId: String): String {
            return if (courseId == "5") "course.bundle.".plus(courseId).plus(".restored")
            else "course.bundle.".plus(courseId)
        }
    }

    /** The screen told about the products and purchases found, under the name the billing events callback sets it by. */
    var productDetailsListener: ProductsCallback?
        get() = productsCallback
        set(value) {
            productsCallback = value
        }

    /** Tries the billing connection again, as retryBillingConnection does. */
    fun retry() = retryBillingConnection()
}
