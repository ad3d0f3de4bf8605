/*
 * Callable that puts the given order into the repository cache with the ORDER_CACHE_ID key and
 * returns whatever put returns.
 */
package app.orders

import app.purchase8.Order

import java.util.concurrent.Callable

internal class OrderCacheReader(
        private val repository: OrderRepositoryImpl,
        private val order: Order
) : Callable<Any?> {

    override fun call(): Any? {
        return repository.cache.put(order, "ORDER_CACHE_ID")
    }
}
