/*
 * A Consumer of a Disposable, the shape doOnSubscribe takes, that posts ContentEmpty to
 * PlanSubscriptionViewModel; rowsState maps that state to Loading.
 */
package app.subscription.upgrade

import app.subscription.state.ContentState.ContentEmpty
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class ReactivateFailureHandler(private val viewModel: PlanSubscriptionViewModel) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        viewModel.mutableViewState.setValue(ContentEmpty)
    }

}
