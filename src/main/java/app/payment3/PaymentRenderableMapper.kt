package app.payment3

import app.paging.Labeled
import app.payment2.PaymentGatewayType

/**
 * Only the price and gateway mappers are properties; the used-methods mapper is constructor-only.
 */
class PaymentRenderableMapper(
    private val planPriceToRenderableMapper: PlanPriceRenderableMapper,
    usedPaymentMethodsToRenderableMapper: UsedPaymentMethodsToRenderableMapper,
    private val paymentGatewayToRenderableMapper: PaymentGatewayRenderableMapper
) {

    /** One row per gateway, as [PaymentGatewayRenderableMapper] builds them. */
    fun mapGateways(gateways: List<PaymentGatewayType>): List<Labeled> =
        paymentGatewayToRenderableMapper.mapPaymentGateways(gateways)
}
