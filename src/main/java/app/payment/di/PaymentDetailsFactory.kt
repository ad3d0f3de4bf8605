/*
 * Koin definition function that creates PaymentGatewayUseCases from the scope's PaymentService and
 * ErrorMapper, passed positionally in that order, with no qualifier or parameters on either
 * lookup.
 */
package app.payment.di

import apierror.ErrorMapper
import payment.PaymentService
import usecases.PaymentGatewayUseCases
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentDetailsFactory: Function2<Scope, ParametersHolder, PaymentGatewayUseCases?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PaymentGatewayUseCases {
        return PaymentGatewayUseCases(
            scope.get(PaymentService::class, null, null),
            scope.get(ErrorMapper::class, null, null)
        )
    }
}
