package checkout.order

import app.purchase8.CompletedOrderArguments
import app.purchase8.Order
import app.order.OrderArgument
import Da.o_2
import za.n_2

/**
 * Checkout order calls: create an order, then report its completed payment transaction.
 */
interface OrderDataSource {

    fun createOrder(orderArgument: OrderArgument): o_2<Order>

    fun completeTransaction(arguments: CompletedOrderArguments): n_2

}
