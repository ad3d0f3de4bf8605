/*
 * Callable that removes the ORDER_CACHE_ID entry from the repository's cache.
 */
package app.orders

import java.util.concurrent.Callable

internal class OrderCacheClearer(
        private val repository: OrderRepositoryImpl
) : Callable<Unit> {

    override fun call(): Unit {
        repository.cache.remove("ORDER_CACHE_ID")
        return Unit
    }
}
