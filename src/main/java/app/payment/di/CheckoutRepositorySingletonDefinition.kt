/*
 * Supplies the list bound under BRAINTREE_CARD_CLIENTS_QUALIFIER. It holds exactly one new
 * BraintreeCardClient, built from the same two dependencies as the unqualified binding.
 */
package app.payment.di

import app.mapping.CardApiProvider
import app.payment.card.BraintreeCardClient
import com.braintreepayments.api.BraintreeClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CheckoutRepositorySingletonDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): @JvmSuppressWildcards List<BraintreeCardClient> =
        listOf(BraintreeCardClient(scope.get<BraintreeClient>(null, null), scope.get<CardApiProvider>(null, null)))
}
