package app.subscription.upgrade

import app.subscription.state.ContentState.ContentEmpty

/**
 * Posts ContentEmpty for any argument; t itself is never read.
 */
internal class ReactivateFailureHandler(private val viewModel: PlanSubscriptionViewModel) : ua.e_2<sa.b_2> {
    override fun b(t: sa.b_2) {
        viewModel.mutableViewState.k(ContentEmpty)
    }

}
