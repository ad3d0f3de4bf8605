package app.payment.di

import app.payment3.UsedPaymentMethodsToRenderableMapper

object PriceMapperFactory: Function2<xu.a_2, uu.a_2, UsedPaymentMethodsToRenderableMapper?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): UsedPaymentMethodsToRenderableMapper {
        // No dependencies; a new instance per invocation, requested by CouponFactory.
        return UsedPaymentMethodsToRenderableMapper()
    }
}
