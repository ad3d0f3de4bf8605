package app.subscription.upgrade

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import usecases.CardTokenizationUseCase
import app.livedata.SingleLiveEvent
import app.subscription.state.ActionState
import app.subscription.state.SubscriptionState
import app.subscription3.PaymentGatewaysDependencies

internal class TokenizeCardViewModel(val tokenizeCard: CardTokenizationUseCase, val replaceCurrentPaymentMethod: PaymentGatewaysDependencies) : BaseViewModel() {

    /**
     * Internal so ShowPaymentMethodHandler can post SubscriptionLoading; outside readers use
     * state.
     */
    internal val mutableState = MutableLiveData<SubscriptionState>()
    val state: MutableLiveData<SubscriptionState> = mutableState

    private val mutableEvent = SingleLiveEvent<ActionState>()
    val event: SingleLiveEvent<ActionState> = mutableEvent

}
