package app.payment3

import app.paging.Labeled
import app.domain.model.PlanPrice
import app.payment2.PaymentGatewayType
import app.payment2.PaymentMethod

/**
 * Only the price and gateway mappers are constructor properties; the used-methods mapper is kept below.
 */
class PaymentRenderableMapper(
    private val planPriceToRenderableMapper: PlanPriceRenderableMapper,
    usedPaymentMethodsToRenderableMapper: UsedPaymentMethodsToRenderableMapper,
    private val paymentGatewayToRenderableMapper: PaymentGatewayRenderableMapper
) {

    /** One row per gateway, as [PaymentGatewayRenderableMapper] builds them. */
    fun mapGateways(gateways: List<PaymentGatewayType>): List<Labeled> =
        paymentGatewayToRenderableMapper.mapPaymentGateways(gateways)

    private val usedMethodsMapper = usedPaymentMethodsToRenderableMapper

    /** The checkout's rows: the plan, the payment methods the user paid with before, then the gateways. */
    fun map(plan: PlanPrice, methods: List<PaymentMethod>, gateways: List<PaymentGatewayType>): List<Labeled> =
        listOf(planPriceToRenderableMapper.map(plan)) + usedMethodsMapper.map(methods) + mapGateways(gateways)
}
