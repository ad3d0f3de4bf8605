package app.purchase.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.order.CreateOrder
import purchase2.PurchasePackButtonInfo
import app.purchase3.AlsalorPackPurchaseEvent
import app.purchase3.AlsalorPurchaseEventParcelable
import app.callbacks.DispatchingCallback2
import app.purchase8.CartItem
import checkout.TierPurchase
import io.reactivex.rxjava3.internal.functions.Functions
import rx.applySchedulers
import app.storage4.CountryCurrencyStore
import app.util3.PriceUtils
import gd.SingleLiveEvent
import kd.BaseViewModel

/**
 * State and one-shot events for the plan picker. The public read-only views keep all writes inside
 * this view model.
 */
class PlanPickerViewModel(
    private val currencyUtils: PriceUtils,
    val currencyStorage: CountryCurrencyStore,
    val createOrder: CreateOrder,
) : BaseViewModel() {
    private val _plansPackState = MutableLiveData<AlsalorPurchaseEventParcelable>()
    /**
     * Events are kept separate from the pack state.
     */
    private val _plansPackEvents = SingleLiveEvent<AlsalorPackPurchaseEvent>()
    var plan: PurchasePackButtonInfo? = null
    val plansPackState: LiveData<AlsalorPurchaseEventParcelable> = _plansPackState
    val plansPackEvents: SingleLiveEvent<AlsalorPackPurchaseEvent> = _plansPackEvents

    /** The bundle button's names for the pack state and events, the chosen pack and the price formatting. */
    val planState: MutableLiveData<AlsalorPurchaseEventParcelable> get() = _plansPackState
    val planView: LiveData<AlsalorPurchaseEventParcelable> get() = plansPackState
    val planEvents: SingleLiveEvent<AlsalorPackPurchaseEvent> get() = _plansPackEvents
    val planEventsView: SingleLiveEvent<AlsalorPackPurchaseEvent> get() = plansPackEvents
    val purchaseEvents: SingleLiveEvent<AlsalorPackPurchaseEvent> get() = _plansPackEvents
    var selectedPlan: PurchasePackButtonInfo? by this::plan
    val priceUtils: PriceUtils get() = currencyUtils

    /**
     * Creates the order for the chosen pack; its outcome comes back as a purchase event (can start,
     * or dismissed when the order fails). Without a chosen pack nothing happens.
     */
    fun handlePurchaseButtonClick() {
        val pack = selectedPlan ?: return
        disposables.add(
            createOrder.purchaseTier(TierPurchase.Params(pack.packId, CartItem.ProductType.BriraVio, pack.finalPriceTierStem))
                .applySchedulers()
                .subscribe(DispatchingCallback2(this, 3), Functions.ON_ERROR_MISSING)
        )
    }

    /** The chosen pack, under the name the order callback reads it by. */
    val subscriptionPlan: PurchasePackButtonInfo? get() = plan
}
