package app.purchase.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.order.CreateOrder
import purchase2.PurchasePackButtonInfo
import app.purchase3.AlsalorPackPurchaseEvent
import app.purchase3.AlsalorPurchaseEventParcelable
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
    private val currencyStorage: CountryCurrencyStore,
    private val createOrder: CreateOrder,
) : BaseViewModel() {
    private val _plansPackState = MutableLiveData<AlsalorPurchaseEventParcelable>()
    /**
     * Events are kept separate from the pack state.
     */
    private val _plansPackEvents = SingleLiveEvent<AlsalorPackPurchaseEvent>()
    var plan: PurchasePackButtonInfo? = null
    val plansPackState: LiveData<AlsalorPurchaseEventParcelable> = _plansPackState
    val plansPackEvents: SingleLiveEvent<AlsalorPackPurchaseEvent> = _plansPackEvents
}
