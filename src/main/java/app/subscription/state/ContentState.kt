/*
 * Content states: loading, empty, or success rows with a manage action that defaults to cancelling
 * the subscription.
 */
package app.subscription.state

import app.paging.Labeled

sealed class ContentState {
    object ContentLoading : ContentState()

    data class ContentSuccess(
        val renderables: List<Labeled>,
        val manageSubscriptionAction: SubscriptionAction = SubscriptionAction.CANCEL_SUBSCRIPTION,

        ) : ContentState()

    object ContentEmpty : ContentState()
}
