/*
 * Backs OrderRepository with a KeyValueCache. Each operation is wrapped in a Callable given
 * fromCallable, so the cache work runs only when someone subscribes, and runs again on every
 * subscription.
 */
package app.orders

import io.reactivex.rxjava3.core.Single
import app.purchase8.Order
import app.cache.KeyValueCache
import app.subscription.CacheLoadTask
import io.reactivex.rxjava3.core.Completable

class OrderRepositoryImpl(
        val cache: KeyValueCache<Any>
) : OrderRepository {

    override fun observeOrders(): Single<*> =
            Single.fromCallable(CacheLoadTask(this, 1))

    /**
     * Completable.fromCallable discards the value that put returns; it only signals completion or
     * an error.
     */
    override fun getCachedOrder(order: Order): Completable =
            Completable.fromCallable(OrderCacheReader(this, order))

    override fun clearCache(): Completable =
            Completable.fromCallable(OrderCacheClearer(this))

    companion object {
        const val CACHE_VERSION = 0
    }
}
