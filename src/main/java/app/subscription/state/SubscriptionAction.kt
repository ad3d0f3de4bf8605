package app.subscription.state

/** What the manage-subscription screen offers to do with the current subscription. */
enum class SubscriptionAction {
    CANCEL_SUBSCRIPTION,
}
