/*
 * Links a tier to a new order as the second flatMap step of TierPurchase.purchaseTier, running
 * after CreateOrderFunction has produced the order, and always passes that same order downstream.
 */
package checkout

import app.purchase8.OpenTransaction
import app.purchase8.Order
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class OpenTransactionMapper(
    private val purchase: TierPurchase,
    private val params: TierPurchase.Params,
) : Function<Order, Single<Order>> {

    /**
     * A null tierId, or a null result from savePlan, falls through to Single.just(order).
     */
    override fun apply(order: Order): Single<Order> = params.tierId?.let {
        // toSingleDefault holds the order back until the save completes, and a failed save fails
        // the whole purchase stream.
        purchase.openTransactionRepository.savePlan(
            OpenTransaction(
                tierId = it,
                orderId = order.id,
            )
        )?.toSingleDefault(order)
    } ?: Single.just(order)
}
