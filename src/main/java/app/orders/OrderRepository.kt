/*
 * Contract for order storage: a Single that observes orders, a Completable that takes an order,
 * and a Completable that clears the cache.
 */
package app.orders

import io.reactivex.rxjava3.core.Single
import app.purchase8.Order
import io.reactivex.rxjava3.core.Completable

interface OrderRepository {
    fun observeOrders(): Single<*>
    fun getCachedOrder(order: Order): Completable
    fun clearCache(): Completable
}
