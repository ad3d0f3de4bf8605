/*
 * Groups an order's state, its user id and its cart items into one value.
 */
package order

import app.purchase8.CartItem
import app.purchase8.Order

data class OrderArgument(
    val state: Order.OrderState,
    val userId: String,
    val orderItemArguments: List<CartItem>,
)
