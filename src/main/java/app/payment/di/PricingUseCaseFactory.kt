package app.payment.di

import app.payment3.PaymentMethodNonceToUsedPaymentMethodMapper
import app.payment3.UsedPaymentMethodsMapper

object PricingUseCaseFactory: Function2<xu.a_2, uu.a_2, UsedPaymentMethodsMapper?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): UsedPaymentMethodsMapper {
        // Depends on the mapper built by PricingMapperFactory; CouponViewModelFactory requests the
        // result.
        return UsedPaymentMethodsMapper(scope.a(null, PaymentMethodNonceToUsedPaymentMethodMapper::class, null))
    }
}
