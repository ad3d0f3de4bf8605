/*
 * Converts a create-order GraphQL reply into the domain Order, failing on errors and defaulting
 * missing fields.
 */
package checkout.order

import app.payment4.CreateOrderMutation
import app.purchase8.Order
import com.apollographql.apollo3.api.ApolloResponse
import price.toAmount

internal class CompleteTransactionMapper : (ApolloResponse<CreateOrderMutation.Data>) -> Order {

    override fun invoke(response: ApolloResponse<CreateOrderMutation.Data>): Order {
        val data = response.data?.createOrder?.order
        // A reply with errors is rejected even when it also carries an order. The message is the
        // first error's text, or "null" when the error list is null or empty.
        if (response.hasErrors() || data == null) {
            throw RuntimeException(response.errors?.firstOrNull().toString())
        }

        // A missing id, token or currency code becomes "". Any state other than exactly "pending",
        // null included, maps to UNDEFINED.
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
