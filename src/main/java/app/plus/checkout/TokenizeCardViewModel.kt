package app.plus.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.purchase9.PurchaseState
import app.purchase9.SubscriptionStatus
import app.livedata.SingleLiveEvent
import app.base.BaseViewModel
import usecases.CardTokenizationUseCase

class TokenizeCardViewModel(
    val tokenizeCard: CardTokenizationUseCase
) : BaseViewModel() {

    /**
     * Left public and mutable so TokenizeLoadingObserver can write Loading into it. Observers
     * should use state instead.
     */
    val mutableState = MutableLiveData<SubscriptionStatus>()
    val state: LiveData<SubscriptionStatus>
        get() = mutableState
    /**
     * Each PurchaseState here is delivered once as a single-shot event.
     */
    private val mutableEvents: SingleLiveEvent<PurchaseState> = SingleLiveEvent<PurchaseState>()
    val events: SingleLiveEvent<PurchaseState>
        get() = mutableEvents

}
