/*
 * A Callable that deletes the pending subscription entry from the subscription cache.
 */
package app.subscription

import java.util.concurrent.Callable

class PendingSubscriptionClearTask(val subscriptionCache: SubscriptionCache) : Callable<Any?> {

    override fun call(): Any? {
        subscriptionCache.cache.remove("PENDING_SUBSCRIPTION_KEY")
        return Unit
    }
}
