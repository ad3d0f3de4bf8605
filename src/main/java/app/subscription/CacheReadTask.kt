package app.subscription

import com.facebook.FacebookSdk
import java.util.concurrent.Callable

// kind 0 reads the current subscription id, any other kind runs the Facebook SDK init callback
class CacheReadTask(val target: Any?, val kind: Int) : Callable<Any?> {

    override fun call(): Any? {
        // Kind 0 expects a SubscriptionCache target; other kinds expect an InitializeCallback.
        return when (kind) {
            0 -> {
                val subscriptionCache = target as SubscriptionCache
                var subscriptionId = ""
                try {
                    // Any exception, such as a missing entry or a non-String value, leaves the
                    // empty default.
                    subscriptionId = subscriptionCache.cache.get("CURRENT_SUBSCRIPTION_ID_KEY") as String
                } catch (e: Exception) {
                }
                subscriptionId
            }
            else -> (target as FacebookSdk.InitializeCallback).onInitialized()
        }
    }
}
