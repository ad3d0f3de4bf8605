package app.payment.di

import app.payment3.PaymentGatewayRenderableMapper
import app.payment3.PaymentRenderableMapper
import app.payment3.PlanPriceRenderableMapper
import app.payment3.UsedPaymentMethodsToRenderableMapper

object CouponFactory: Function2<xu.a_2, uu.a_2, PaymentRenderableMapper?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): PaymentRenderableMapper {
        // Combines the types built by PriceFactory, PriceMapperFactory and PriceFormatterFactory,
        // passed positionally in PaymentRenderableMapper's constructor order.
        return PaymentRenderableMapper(
            scope.a(null, PlanPriceRenderableMapper::class, null),
            scope.a(null, UsedPaymentMethodsToRenderableMapper::class, null),
            scope.a(null, PaymentGatewayRenderableMapper::class, null)
        )
    }
}
