package app.plus.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.purchase9.PurchaseState
import app.purchase9.SubscriptionStatus
import app.livedata.SingleLiveEvent
import app.base.BaseViewModel
import usecases.CardTokenizationUseCase
import app.adapters.ProxyFunction
import io.reactivex.rxjava3.kotlin.addTo
import rx.toResult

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

    /** The error of a card that could not be tokenized, delivered once. */
    val failures = SingleLiveEvent<Throwable>()

    /** The add-card form's events (its loading changes), each delivered once. */
    val addCardEvents: SingleLiveEvent<addcard.AddCardEvent> = SingleLiveEvent<addcard.AddCardEvent>()

    /**
     * Tokenizes the card: the state is Loading while the request runs, and a token is sent on as
     * BuySubscription. Buying is enabled again when it ends, whether it failed or not.
     */
    fun tokenizeCard(params: CardTokenizationUseCase.Companion.Params) {
        tokenizeCard.tokenizeCard(params)
            .toResult()
            .doOnSubscribe(TokenizeLoadingObserver(this))
            .subscribe(ProxyFunction(this, 7), ProxyFunction(this, 7))
            .addTo(disposables)
    }
}
