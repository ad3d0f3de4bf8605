package app.subscription.state

sealed class SubscriptionState {

    /** `!state`: true once the state is no longer loading (the save button is enabled again). */
    operator fun not(): Boolean = this !is SubscriptionLoading

    object SubscriptionLoading : SubscriptionState()

    /**
     * Only the loaded state carries the save-card flag; loading carries none.
     */
    data class SubscriptionSuccess(val isSaveCreditCardEnabled: Boolean) : SubscriptionState()
}
