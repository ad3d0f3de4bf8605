package app.subscription

import Da.m_2
import app.cache.KeyValueCache
import app.domain.model.PendingSubscriptionToBuy
import java.util.concurrent.Callable

/**
 * Each method only builds a task; the cache is touched when call() runs.
 */
class SubscriptionCache(val cache: KeyValueCache<Any>) : SubscriptionStore {

    /**
     * Unchecked because CacheLoadTask is Callable<Any?>; kind 0 always returns a
     * PendingSubscriptionToBuy.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPendingSubscription(): m_2<PendingSubscriptionToBuy> {
        return m_2(CacheLoadTask(this, 0) as Callable<PendingSubscriptionToBuy>)
    }

    /**
     * Kind 0 always returns a String, empty when no entry is readable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getCurrentSubscriptionId(): m_2<String> {
        return m_2(CacheReadTask(this, 0) as Callable<String>)
    }

    override fun clearPendingSubscription(): za.g_2 {
        return za.g_2(PendingSubscriptionClearTask(this))
    }

    override fun savePendingSubscription(planId: String): za.g_2 {
        return za.g_2(PendingSubscriptionSaveTask(this, planId))
    }

    override fun saveCurrentSubscriptionId(subscriptionId: String): za.g_2 {
        return za.g_2(CacheWriteTask(this, 0, subscriptionId))
    }
}
