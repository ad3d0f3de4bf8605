package checkout

import app.purchase8.OpenTransaction
import app.purchase8.Order
import ra.o_2
import ua.i_2

class OpenTransactionMapper(
    private val purchase: TierPurchase,
    private val params: TierPurchase.Params,
) : i_2<Order, o_2<Order>> {

    /**
     * A null tierId, or a null result from savePlan, falls through to o_2.e(order).
     */
    override fun apply(order: Order): o_2<Order> = params.tierId?.let {
        purchase.openTransactionRepository.savePlan(
            OpenTransaction(
                planId = it,
                orderId = order.id,
            )
        )?.i(order)
    } ?: o_2.e(order)
}
