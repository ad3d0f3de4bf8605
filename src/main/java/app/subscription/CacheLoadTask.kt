package app.subscription

import app.domain.model.NoSubscription
import app.domain.model.PendingSubscriptionToBuy
import app.orders.OrderRepositoryImpl
import app.purchase8.Order
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import org.json.JSONException
import org.json.JSONObject
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.Callable

// kind selects what is loaded: 0 pending subscription, 1 cached order, 2 runs a function, else the stored config file
class CacheLoadTask(val target: Any?, val kind: Int) : Callable<Any?> {

    /**
     * Wraps a function as kind 2, so call() runs it.
     */
    constructor(function: () -> Any?) : this(function, 2)

    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val subscriptionCache = target as SubscriptionCache
                val pendingSubscription: PendingSubscriptionToBuy = try {
                    subscriptionCache.cache.get("PENDING_SUBSCRIPTION_KEY") as PendingSubscriptionToBuy
                } catch (e: Exception) {
                    // Any failure reading the entry, including a wrong type, counts as no pending
                    // subscription.
                    NoSubscription
                }
                pendingSubscription
            }
            1 -> {
                val orderRepository = target as OrderRepositoryImpl
                // No fallback here: a missing or non-Order entry makes the cast throw out of
                // call().
                orderRepository.cache.get("ORDER_CACHE_ID") as Order
            }
            2 -> {
                (target as Function0<*>).invoke()
                // The function's own result is dropped; success is always reported as true.
                true
            }
            else -> {
                val storage = target as ConfigStorageClient
                // The writer in CacheWriteTask locks its storage the same way before rewriting the
                // file. read() parses the stored file and closes it; malformed JSON or a missing
                // file yields null, other I/O errors propagate.
                synchronized(storage) {
                    storage.read()
                }
            }
        }
    }
}
