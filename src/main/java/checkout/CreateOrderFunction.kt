/*
 * Maps a user to an order for TierPurchase.purchaseTier's first flatMap step: it returns whatever
 * observePrice yields for a pending order with one cart item.
 */
package checkout

import order.OrderArgument
import app.purchase8.CartItem
import app.purchase8.Order
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import user.User

class CreateOrderFunction(
    private val purchase: TierPurchase,
    private val params: TierPurchase.Params,
) : Function<User, Single<Order>> {

    override fun apply(user: User): Single<Order> {
        // A user whose id is null is still sent on, with an empty user id.
        val userId = user.id ?: ""
        return purchase.cartRepository.observePrice(
            OrderArgument(
                Order.OrderState.PENDING,
                userId,
                listOf(CartItem(params.itemId, params.itemType)),
            ),
        )
    }
}
