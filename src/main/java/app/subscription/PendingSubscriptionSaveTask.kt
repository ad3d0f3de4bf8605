/*
 * A Callable that wraps a plan id in PendingSubscriptionPlan and stores it under the pending
 * subscription key.
 */
package app.subscription

import app.domain.model.PendingSubscriptionPlan
import java.util.concurrent.Callable

class PendingSubscriptionSaveTask(val subscriptionCache: SubscriptionCache, val planId: String) : Callable<Any?> {

    override fun call(): Any? {
        val pendingSubscriptionPlan = PendingSubscriptionPlan(planId)
        // The value comes first, then the key.
        return subscriptionCache.cache.put(pendingSubscriptionPlan, "PENDING_SUBSCRIPTION_KEY")
    }
}
