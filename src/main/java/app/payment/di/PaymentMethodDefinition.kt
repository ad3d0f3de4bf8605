/*
 * Creates a PaymentCompanion with no dependencies, registered as a singleton in the payment
 * module.
 */
package app.payment.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentMethodDefinition {
	operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): app.payment.analytics.PaymentCompanion =
		app.payment.analytics.PaymentCompanion()
}
