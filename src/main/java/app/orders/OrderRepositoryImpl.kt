package app.orders

import Da.m_2
import app.purchase8.Order
import app.cache.KeyValueCache
import app.subscription.CacheLoadTask
import za.g_2

/**
 * Each method wraps a new Callable or task bound to this repository and its cache.
 */
class OrderRepositoryImpl(
        val cache: KeyValueCache<Any>
) : OrderRepository {

    override fun observeOrders(): m_2<*> =
            m_2<Any>(CacheLoadTask(this, 1))

    override fun getCachedOrder(order: Order): g_2 =
            g_2(OrderCacheReader(this, order))

    override fun clearCache(): g_2 =
            g_2(OrderCacheClearer(this))

    companion object {
        const val CACHE_VERSION = 0
    }
}
