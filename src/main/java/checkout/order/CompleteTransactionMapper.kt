package checkout.order

import app.payment4.CreateOrderMutation
import app.purchase8.Order
import P3.f_2
import price.toAmount

internal class CompleteTransactionMapper : (f_2<CreateOrderMutation.Data>) -> Order {

    override fun invoke(response: f_2<CreateOrderMutation.Data>): Order {
        val data = response.c?.createOrder?.order
        // Throws on response errors or a missing order; the message is the first error, or "null"
        // if none.
        if (response.a() || data == null) {
            throw RuntimeException(response.d?.firstOrNull().toString())
        }

        // Only "pending" maps to PENDING.
        val state = data.state ?: ""
        return Order(
                data.id ?: "",
                data.purchaseToken ?: "",
                if (state == "pending") Order.OrderState.PENDING else Order.OrderState.UNDEFINED,
                data.currencyAmount.toAmount(),
                data.currencyCode ?: "",
                data.amount.toAmount()
        )
    }
}
