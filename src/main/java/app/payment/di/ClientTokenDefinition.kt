/*
 * Creates a CardApiProvider with no dependencies; the module keeps one instance through single.
 */
package app.payment.di

import app.mapping.CardApiProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClientTokenDefinition {
	operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardApiProvider =
		CardApiProvider()
}
