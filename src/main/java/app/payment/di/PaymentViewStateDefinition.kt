/*
 * Builds the CardTokenizationUseCase singleton from the scope's PaymentService and ErrorMapper. In
 * this module, PaymentService resolves to PaymentGatewayRepositoryImpl.
 */
package app.payment.di

import apierror.ErrorMapper
import usecases.CardTokenizationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.PaymentService

object PaymentViewStateDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardTokenizationUseCase =
        CardTokenizationUseCase(scope.get<PaymentService>(null, null), scope.get<ErrorMapper>(null, null))
}
