/*
 * Builds the PaymentGatewayRepositoryImpl that the module binds as PaymentService, from the
 * unqualified PaymentGatewayRepository and EventStreamRegistry in the scope.
 */
package app.payment.di

import analytics3.EventStreamRegistry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.gateway.PaymentGatewayRepository

object PaymentRepositoryDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): app.payments.PaymentGatewayRepositoryImpl =
        app.payments.PaymentGatewayRepositoryImpl(scope.get<PaymentGatewayRepository>(null, null), scope.get<EventStreamRegistry>(null, null))
}
