/*
 * Koin definition function that builds UsedPaymentMethodsMapper around the
 * PaymentMethodNonceToUsedPaymentMethodMapper resolved unqualified from the scope. That mapper's
 * definition must exist when this runs.
 */
package app.payment.di

import app.payment3.PaymentMethodNonceToUsedPaymentMethodMapper
import app.payment3.UsedPaymentMethodsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PricingUseCaseFactory: Function2<Scope, ParametersHolder, UsedPaymentMethodsMapper?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UsedPaymentMethodsMapper {
        return UsedPaymentMethodsMapper(scope.get(PaymentMethodNonceToUsedPaymentMethodMapper::class, null, null))
    }
}
