/*
 * Implements SubscriptionStore over a key-value cache by wrapping small Callable tasks in RxJava
 * Single or Completable sources. Each cache access therefore runs only when the source is
 * subscribed, not when the method is called.
 */
package app.subscription

import io.reactivex.rxjava3.core.Single
import app.cache.KeyValueCache
import app.domain.model.PendingSubscriptionToBuy
import java.util.concurrent.Callable
import io.reactivex.rxjava3.core.Completable

class SubscriptionCache(val cache: KeyValueCache<Any>) : SubscriptionStore {

    @Suppress("UNCHECKED_CAST")
    override fun getPendingSubscription(): Single<PendingSubscriptionToBuy> {
        // Kind 0 makes CacheLoadTask return NoSubscription when the entry is missing or has
        // another type.
        return Single.fromCallable(CacheLoadTask(this, 0) as Callable<PendingSubscriptionToBuy>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getCurrentSubscriptionId(): Single<String> {
        // Yields an empty string if no id is stored.
        return Single.fromCallable(CacheReadTask(this, 0) as Callable<String>)
    }

    override fun clearPendingSubscription(): Completable {
        return Completable.fromCallable(PendingSubscriptionClearTask(this))
    }

    override fun savePendingSubscription(planId: String): Completable {
        return Completable.fromCallable(PendingSubscriptionSaveTask(this, planId))
    }

    override fun saveCurrentSubscriptionId(subscriptionId: String): Completable {
        return Completable.fromCallable(CacheWriteTask(this, 0, subscriptionId))
    }
}
