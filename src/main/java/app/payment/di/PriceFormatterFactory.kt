package app.payment.di

import app.payment3.PaymentGatewayRenderableMapper
import app.resources.ResourceProvider

object PriceFormatterFactory: Function2<xu.a_2, uu.a_2, PaymentGatewayRenderableMapper?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): PaymentGatewayRenderableMapper {
        // Needs only ResourceProvider; CouponFactory requests the resulting
        // PaymentGatewayRenderableMapper.
        return PaymentGatewayRenderableMapper(scope.a(null, ResourceProvider::class, null))
    }
}
