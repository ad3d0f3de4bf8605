/*
 * Assembles PaymentGatewaysDependencies from the unqualified PaymentService, UserRepository and
 * ErrorMapper. PaymentService resolves to the PaymentGatewayRepositoryImpl that the module binds
 * under that type.
 */
package app.payment.di

import apierror.ErrorMapper
import domain.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.PaymentService

object PaymentCheckoutServiceDefinition {
	operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): app.subscription3.PaymentGatewaysDependencies =
		app.subscription3.PaymentGatewaysDependencies(
			scope.get<PaymentService>(null, null),
			scope.get<UserRepository>(null, null),
			scope.get<ErrorMapper>(null, null)
		)
}
