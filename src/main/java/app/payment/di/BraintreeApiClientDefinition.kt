/*
 * Builds the Braintree SDK client from the Android context resolved out of the Koin scope and a
 * tokenization key passed inline.
 */
package app.payment.di

import app.support.resolveContext
import com.braintreepayments.api.BraintreeClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BraintreeApiClientDefinition {
	operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): BraintreeClient =
		BraintreeClient(
			scope.resolveContext(),
			"YOUR_BRAINTREE_TOKENIZATION_KEY"
		)
}
