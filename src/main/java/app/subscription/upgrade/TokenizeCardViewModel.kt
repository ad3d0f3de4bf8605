package app.subscription.upgrade

import androidx.lifecycle.p_2
import app.base.BaseViewModel
import usecases.CardTokenizationUseCase
import app.livedata.SingleLiveEvent
import app.subscription.state.ActionState
import app.subscription.state.SubscriptionState
import app.subscription3.PaymentGatewaysDependencies

internal class TokenizeCardViewModel(private val tokenizeCard: CardTokenizationUseCase, private val replaceCurrentPaymentMethod: PaymentGatewaysDependencies) : BaseViewModel() {

    /**
     * Internal so ShowPaymentMethodHandler can post SubscriptionLoading; outside readers use
     * state.
     */
    internal val mutableState = p_2<SubscriptionState>()
    val state: p_2<SubscriptionState> = mutableState

    private val mutableEvent = SingleLiveEvent<ActionState>()
    val event: SingleLiveEvent<ActionState> = mutableEvent

}
