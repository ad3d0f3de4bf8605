/*
 * Implements PlanRepository over a remote order source and a local order cache: creating an order
 * also caches it, completing a transaction clears the cache, and observePlans reads from the
 * cache.
 */
package app.cart

import app.orders.OrderRepository
import app.plan.contract.PlanRepository
import app.purchase8.CompletedOrderArguments
import app.purchase8.Order
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import checkout.order.OrderDataSource
import order.OrderArgument

class CartRepository(
    private val cartRemoteDataSource: OrderDataSource,
    private val cacheDataSource: OrderRepository
) : PlanRepository {

    override fun observePrice(orderArgument: OrderArgument): Single<Order> {
        // The created order is cached as the current one (the checkout reads it), then passed on.
        return cartRemoteDataSource.createOrder(orderArgument).flatMap { cacheDataSource.getCachedOrder(it).toSingleDefault(it) }
    }

    override fun loadPlan(arguments: CompletedOrderArguments): Completable {
        // If the remote completion fails, andThen never subscribes clearCache, so the cached order
        // is kept.
        return cartRemoteDataSource.completeTransaction(arguments)
            .andThen(cacheDataSource.clearCache())
    }

    override fun observePlans(): Single<Order> {
        return cacheDataSource.observeOrders() as Single<Order>
    }
}
