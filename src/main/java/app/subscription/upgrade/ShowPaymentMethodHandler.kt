package app.subscription.upgrade

import app.subscription.state.SubscriptionState.SubscriptionLoading

/**
 * Posts SubscriptionLoading for any argument; t itself is never read.
 */
internal class ShowPaymentMethodHandler(private val viewModel: TokenizeCardViewModel) : ua.e_2<sa.b_2> {

    override fun b(t: sa.b_2) {
        viewModel.mutableState.k(SubscriptionLoading)
    }

}
