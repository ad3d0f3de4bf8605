/*
 * Posts SubscriptionLoading to the card view model when given a Disposable; onSaveClicked uses it
 * in doOnSubscribe, so loading shows as the save subscribes.
 */
package app.subscription.upgrade

import app.subscription.state.SubscriptionState.SubscriptionLoading
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class ShowPaymentMethodHandler(private val viewModel: TokenizeCardViewModel) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        viewModel.mutableState.setValue(SubscriptionLoading)
    }

}
