package app.subscription.state

sealed class SubscriptionState {

    object SubscriptionLoading : SubscriptionState()

    /**
     * Only the loaded state carries the save-card flag; loading carries none.
     */
    data class SubscriptionSuccess(val isSaveCreditCardEnabled: Boolean) : SubscriptionState()
}
