package subscription

/** The user chose to cancel the subscription: the Plus dialog's stateless event, under the name its observers use. */
typealias GoToCancelSubscriptionEvent = subscription2.SubscriptionEventCompanion
