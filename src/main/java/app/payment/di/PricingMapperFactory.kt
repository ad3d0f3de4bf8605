/*
 * Koin definition function that returns a new PaymentMethodNonceToUsedPaymentMethodMapper from its
 * no-argument constructor on each invocation, with no lookups in the scope.
 */
package app.payment.di

import app.payment3.PaymentMethodNonceToUsedPaymentMethodMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PricingMapperFactory: Function2<Scope, ParametersHolder, PaymentMethodNonceToUsedPaymentMethodMapper?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PaymentMethodNonceToUsedPaymentMethodMapper {
        return PaymentMethodNonceToUsedPaymentMethodMapper()
    }
}
