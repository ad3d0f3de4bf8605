package app.subscription

import com.google.firebase.remoteconfig.internal.b_2
import v8.c_2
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
                val cacheClient = target as c_2
                val container = argument as b_2
                val storage = cacheClient.b
                synchronized(storage) {
                    // Mode 0 is Context.MODE_PRIVATE, which replaces the file's content instead of
                    // appending.
                    val stream = storage.a.openFileOutput(storage.b, 0)
                    try {
                        stream.write(container.a.toString().toByteArray(charset("UTF-8")))
                    } finally {
                        stream.close()
                    }
                }
                // The file write returns null, while kind 0 returns put's result.
                null
            }
        }
    }
}
