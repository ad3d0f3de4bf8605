package app.purchase.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.order.CreateOrder
import purchase2.PurchasePackButtonInfo
import app.purchase3.PackPurchaseEvent
import app.purchase3.PurchaseEventParcelable
import purchasestate.PlanEvents
import app.storage4.CountryCurrencyStore
import app.util3.PriceUtils
import gd.SingleLiveEvent
import kd.BaseViewModel
import session.auth.SessionManager
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Holds state and separate one-shot events for subscription pack purchases, plus the chosen plan.
 */
class SubscriptionViewModel(
    private val currencyUtils: PriceUtils,
    val currencyStorage: CountryCurrencyStore,
    private val createOrder: CreateOrder,
    session: SessionManager
) : BaseViewModel() {

    var isSubscribed: Boolean = false
    private val _subscriptionPackState = MutableLiveData<PurchaseEventParcelable>()
    private val subscriptionPackEvents = SingleLiveEvent<PackPurchaseEvent>()
    var plan: PurchasePackButtonInfo? = null
    /**
     * Read-only view, so only this view model can post new states.
     */
    val subscriptionPackState: LiveData<PurchaseEventParcelable> = _subscriptionPackState
    val packEvents: SingleLiveEvent<PackPurchaseEvent> = subscriptionPackEvents

    /** The pack button's names for the pack state, the chosen plan and the price formatting. */
    val planState: MutableLiveData<PurchaseEventParcelable> get() = _subscriptionPackState
    val planView: LiveData<PurchaseEventParcelable> get() = subscriptionPackState
    var subscriptionPlan: PurchasePackButtonInfo? by this::plan
    val priceFormatter: PriceUtils get() = currencyUtils

    /** Countdown and price updates for the pack button. */
    val planEventsView = SingleLiveEvent<PlanEvents>()

    init {
        // Tracks the session's subscribed flag; the subscription lives in disposables and ends
        // when they are cleared.
        disposables.add(session.observeIsSubscribed().onErrorReturnItem(false).subscribe({ isSubscribed = it }, Functions.ON_ERROR_MISSING))
    }

    /** Whether the pack may be bought: Plus subscribers already have its courses. */
    val canPurchase: Boolean get() = !isSubscribed

    /** The chosen course pack, under the name the pack button's click reads it by. */
    val briraVio: PurchasePackButtonInfo? get() = plan

    /** Creates the pack's order. */
    val purchaseUseCase: CreateOrder get() = createOrder

    /** Told when a pack purchase was asked for while the user may not buy it. */
    val purchaseUnavailableEvents = SingleLiveEvent<packs.PurchaseUnavailable>()
}
