/*
 * Immutable value grouping a plan price with its payment methods, gateways and current order.
 */
package payment.nonce

import app.domain.model.PlanPrice
import app.payment2.PaymentGatewayType
import app.payment2.PaymentMethod
import app.purchase8.Order

data class YourPurchase(
    val planPrice: PlanPrice,
    val paymentMethods: List<PaymentMethod>,
    val paymentGateways: List<PaymentGatewayType>,
    val currentOrder: Order
)
