package subscriptions.event

/** The user has just bought the subscription. */
object SubscriptionPurchasedEvent
