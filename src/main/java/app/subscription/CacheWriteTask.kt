package app.subscription

import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import java.util.concurrent.Callable

// kind 0 stores the current subscription id, any other kind writes the config container to its file
class CacheWriteTask(val target: Any?, val kind: Int, val argument: Any?) : Callable<Any?> {

    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val subscriptionCache = target as SubscriptionCache
                val subscriptionId = argument as String
                // put takes the value before the key, as in PendingSubscriptionSaveTask.
                subscriptionCache.cache.put(subscriptionId, "CURRENT_SUBSCRIPTION_ID_KEY")
            }
            else -> {
                val cacheClient = target as ConfigCacheClient
                val container = argument as ConfigContainer
                // The cache client's storage replaces the file's content instead of appending.
                cacheClient.put(container)
                // The file write returns null, while kind 0 returns put's result.
                null
            }
        }
    }
}
