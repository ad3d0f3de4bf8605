package app.payment3

/**
 * Only the price and gateway mappers are properties; the used-methods mapper is constructor-only.
 */
class PaymentRenderableMapper(
    private val planPriceToRenderableMapper: PlanPriceRenderableMapper,
    usedPaymentMethodsToRenderableMapper: UsedPaymentMethodsToRenderableMapper,
    private val paymentGatewayToRenderableMapper: PaymentGatewayRenderableMapper
) {

}
