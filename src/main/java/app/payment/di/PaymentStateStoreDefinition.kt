/*
 * Builds the RenderableStrings singleton around the scope's ResourceProvider. Resolution fails if
 * no ResourceProvider is bound.
 */
package app.payment.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentStateStoreDefinition {
	operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): app.payment3.RenderableStrings =
		app.payment3.RenderableStrings(
			scope.get<app.resources.ResourceProvider>(null, null)
		)
}
