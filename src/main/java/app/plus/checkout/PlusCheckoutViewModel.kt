package app.plus.checkout

import analytics3.EventStreamRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ActionHandler
import app.dispatch2.CallbackHandler
import analytics.AnalyticsEvents
import app.content3.NavigationOrigin
import app.logging2.Logger2
import trackingorigin.toTrackingOrigin
import app.payment.analytics.PaymentErrorReporter
import app.payment3.RenderableStrings
import app.purchase8.MediumType
import app.purchase9.LoadingViewState
import app.purchase9.NonceResult
import app.purchase9.PurchaseResult
import app.content3.Result
import org.dalririx.plus.subscription.payment.presentation.ui.PaymentMainActivity.Destination
import checkout.Checkout
import checkout.CheckoutDependencies
import app.livedata.SingleLiveEvent
import app.base.BaseViewModel
import io.reactivex.rxjava3.kotlin.addTo

class PlusCheckoutViewModel(
    val completeOrder: Checkout,
    val getCurrentOrder: CheckoutDependencies,
    val transactionErrorToMessage: RenderableStrings,
    val logger: Logger2,
    val plusPaymentTracking: PaymentErrorReporter,
    val syncEventDataSource: EventStreamRegistry
) : BaseViewModel() {


    var orderId: String? = null

    /** The plan being bought, as the payment screen was opened with it. */
    @set:JvmName("setPlanIdValue")
    var planId: String? = null

    fun setPlanId(planId: String) {
        this.planId = planId
    }

    /** Tracks that the Plus checkout began, with the screen it was opened from when known. */
    fun trackEventBegin(origin: NavigationOrigin?) {
        plusPaymentTracking.tracker.track(AnalyticsEvents, "checkout_started", "origin" to origin?.toTrackingOrigin())
    }

    /** The title of the checkout step that shows. */
    val title = MutableLiveData<String>()

    private val mutableErrorMessage = MutableLiveData<String>()
    val errorMessage: MutableLiveData<String>
        get() = mutableErrorMessage

    private val mutableLoadingState = MutableLiveData<LoadingViewState>()
    val loadingState: LiveData<LoadingViewState>
        get() = mutableLoadingState

    private val mutableNavigation: SingleLiveEvent<Destination> = SingleLiveEvent<Destination>()
    val navigation: SingleLiveEvent<Destination>
        get() = mutableNavigation

    /** An order that did not go through (cancelled or failed), for the payment screen to tell the user. */
    private val mutablePurchaseResult: SingleLiveEvent<PurchaseResult> = SingleLiveEvent<PurchaseResult>()
    val purchaseResult: SingleLiveEvent<PurchaseResult>
        get() = mutablePurchaseResult

    private val mutableEvents: SingleLiveEvent<NonceResult> = SingleLiveEvent<NonceResult>()
    val events: SingleLiveEvent<NonceResult>
        get() = mutableEvents


    fun submitPayment(
        promoCode: String? = null,
        source: String?,
        mediumType: MediumType
    ) {
        // Read once into a local so the null check and the tracking call see the same value.
        val orderId: String? = orderId

        // Plan details are tracked only when an order id is known. The payment goes ahead either
        // way.
        orderId?.let { orderId ->
            plusPaymentTracking.planDetails(orderId)
        }

        // The current order is resolved first and then completed through TokenizedOrderMapper. The
        // subscription is added to disposables, so it ends together with this view model's
        // disposables.
        getCurrentOrder()
            .flatMap(TokenizedOrderMapper<Any, Any>(this, mediumType, promoCode, source))
            // The completed order's result, as the order's handler (ActionHandler) reads it.
            .map { result -> if (result is Result.Failure) PurchaseResult.Failure(result.error) else PurchaseResult.Success }
            .doOnSubscribe(CallbackHandler(this, 12))
            .subscribe(ActionHandler(this, mediumType, false))
            .addTo(disposables)
    }

    /**
     * From here the second flag is always false.
     */
    fun setLoading(isLoading: Boolean) {
        mutableLoadingState.value = LoadingViewState(isLoading, false)
    }

    /** Shows or hides the loading, as setLoading does. */
    fun showLoading(isLoading: Boolean) = setLoading(isLoading)

    /** The form that also sets the second flag (whether the loading shows at once). */
    fun setLoading(isLoading: Boolean, isImmediate: Boolean) {
        mutableLoadingState.value = LoadingViewState(isLoading, isImmediate)
    }

    /** Ends the loading and hands the order's result to the payment screen (see PaymentStateHandler). */
    fun onOrderCompleted(result: PurchaseResult) {
        setLoading(false)
        // A paid order changed the user's Plus subscription: the screens that show it reload.
        if (result is PurchaseResult.Success) syncEventDataSource.receiveSyncEvents()
        mutablePurchaseResult.value = result
    }

    /** Drops an error message that is still held, once the card fields are valid again. */
    fun clearCardInputError() {
        if (mutableErrorMessage.value != null) mutableErrorMessage.value = null
    }

    /** Hands the gateway's tokenisation result on to the checkout screens. */
    fun setNonceResult(result: NonceResult) {
        mutableEvents.value = result
    }

    override fun onCleared() {
        super.onCleared()
        // Tracking state is cleared after the base class has done its own cleanup.
        plusPaymentTracking.clear()
    }
}
