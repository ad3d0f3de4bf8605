package subscriptions.model

// What a subscription status check found, beside the status itself.

/** Nothing changed in the user's subscription. */
interface NoSubscriptionChange

/** The plans the user can subscribe to were loaded. */
interface SubscriptionPlansLoaded {
    val plans: List<PlanSubscription>
}

/** The user's subscription was just bought. */
interface SubscriptionPurchased

/** A plan the user can subscribe to: [planId] with its price text. */
data class PlanSubscription(val planId: String, val price: String)
