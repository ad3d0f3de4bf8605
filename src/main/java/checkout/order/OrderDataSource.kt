/*
 * Contract for creating an order, which yields the resulting Order, and for completing its payment
 * transaction, which yields only completion or failure.
 */
package checkout.order

import app.purchase8.CompletedOrderArguments
import app.purchase8.Order
import app.order.OrderArgument
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

interface OrderDataSource {

    fun createOrder(orderArgument: OrderArgument): Single<Order>

    fun completeTransaction(arguments: CompletedOrderArguments): Completable

}
