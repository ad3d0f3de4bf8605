package app.adapters

import app.content3.Result
import app.plus.checkout.TokenizeCardViewModel
import app.purchase9.BuySubscription
import app.purchase9.SubscriptionStatus
import io.reactivex.rxjava3.functions.Consumer

/**
 * Holds a [payload] for the row or screen that [kind] names: a view holder's root view (kinds 3
 * and 17), or, for kind 7, the card screen's view model that takes the card tokenization result.
 */
class ProxyFunction(val payload: Any, val kind: Int) : Consumer<Any?> {

    /**
     * Kind 7: a token starts the subscription purchase with it, a failure goes to the card form;
     * either way buying is enabled again.
     */
    override fun accept(value: Any?) {
        val viewModel = payload as TokenizeCardViewModel
        if (value is Result.Success<*>) {
            viewModel.events.value = BuySubscription(value.value as String)
        } else if (value is Result.Failure<*>) viewModel.failures.value = value.error
        viewModel.mutableState.value = SubscriptionStatus.Success(true)
    }
}
