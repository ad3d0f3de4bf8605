/*
 * Saves a typed card as the user's payment method. onSaveClicked tokenizes the card, wraps the
 * token in a Result, passes it to CallbackAdapter and subscribes to the Single that comes back.
 * mutableState is internal so that ShowPaymentMethodHandler can post to it on subscribe.
 */
package app.subscription.upgrade

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import usecases.CardTokenizationUseCase
import app.livedata.SingleLiveEvent
import app.subscription.state.ActionState
import app.subscription.state.SubscriptionState
import app.subscription3.PaymentGatewaysDependencies
import app.callbacks.CallbackAdapter
import app.content3.Result
import app.subscription.state.SubscriptionState.SubscriptionSuccess
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import rx.toResult

internal class TokenizeCardViewModel(val tokenizeCard: CardTokenizationUseCase, val replaceCurrentPaymentMethod: PaymentGatewaysDependencies) : BaseViewModel() {

    internal val mutableState = MutableLiveData<SubscriptionState>()
    val state: MutableLiveData<SubscriptionState> = mutableState

    private val mutableEvent = SingleLiveEvent<ActionState>()
    val event: SingleLiveEvent<ActionState> = mutableEvent

    /**
     * Tokenizes the typed [card] and makes its token the user's payment method (CallbackAdapter case 2).
     * The state is loading while it runs and loaded again after; a saved card sends ActionIdle, which
     * closes the screen.
     */
    @Suppress("UNCHECKED_CAST")
    fun onSaveClicked(card: CardTokenizationUseCase.Companion.Params) {
        // doOnSubscribe sits after flatMap but runs at subscription, before tokenizing starts, so
        // loading shows first.
        disposables.add(
            tokenizeCard.tokenizeCard(card)
                .toResult()
                .flatMap(CallbackAdapter(this, 2) as Function<Result<String>, Single<Result<*>>>)
                .doOnSubscribe(ShowPaymentMethodHandler(this))
                .subscribe({ result ->
                    mutableState.value = SubscriptionSuccess(isSaveCreditCardEnabled = true)
                    // SubscriptionSuccess is posted for a Failure result too, which then sends no
                    // event. An error signal skips this callback and leaves the state at
                    // SubscriptionLoading.
                    if (result is Result.Success<*>) mutableEvent.value = ActionState.ActionIdle
                }, Functions.ON_ERROR_MISSING)
        )
    }
}
