package app.payment.di

import app.payment3.PaymentMethodNonceToUsedPaymentMethodMapper

object PricingMapperFactory: Function2<xu.a_2, uu.a_2, PaymentMethodNonceToUsedPaymentMethodMapper?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): PaymentMethodNonceToUsedPaymentMethodMapper {
        // No dependencies; a new instance per invocation, requested by PricingUseCaseFactory.
        return PaymentMethodNonceToUsedPaymentMethodMapper()
    }
}
