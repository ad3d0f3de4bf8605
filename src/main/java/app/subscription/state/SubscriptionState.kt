package app.subscription.state

import app.domain.model.PlanSubscriptionStatus
import app.paging.Labeled

sealed class SubscriptionState {

    /** `!state`: true once the state is no longer loading (the save button is enabled again). */
    operator fun not(): Boolean = this !is SubscriptionLoading

    object SubscriptionLoading : SubscriptionState()

    /**
     * Only the loaded state carries the save-card flag; loading carries none.
     */
    data class SubscriptionSuccess(val isSaveCreditCardEnabled: Boolean) : SubscriptionState()

    /**
     * The manage-subscription screen's states: the user's subscriptions as rows, with the status of
     * the current one, which picks the button the screen offers.
     */
    data class Loaded(val items: List<Labeled>, val status: PlanSubscriptionStatus) : SubscriptionState()

    /** The subscriptions could not be read. */
    object Error : SubscriptionState()

    /** The subscriptions are being read. */
    object Loading : SubscriptionState()
}
