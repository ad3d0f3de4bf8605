/*
 * Builds the unqualified BraintreeCardClient from the shared BraintreeClient and CardApiProvider.
 * The qualified card-client list builds its own instance and does not reuse this one.
 */
package app.payment.di

import app.mapping.CardApiProvider
import app.payment.card.BraintreeCardClient
import com.braintreepayments.api.BraintreeClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CheckoutRepositoryDefinition {
	operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): BraintreeCardClient =
		BraintreeCardClient(
			scope.get<BraintreeClient>(null, null),
			scope.get<CardApiProvider>(null, null)
		)
}
