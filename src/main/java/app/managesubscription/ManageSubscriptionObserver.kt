package app.managesubscription

import app.subscription.state.ContentState
import app.subscription.upgrade.PlanSubscriptionViewModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** The plans' reload was subscribed to: the rows show loading (ContentEmpty) until it ends. */
internal class ManageSubscriptionObserver(private val viewModel: PlanSubscriptionViewModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.mutableViewState.setValue(ContentState.ContentEmpty)
    }
}
