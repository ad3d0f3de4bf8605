/*
 * Builds the one-element list bound under CARD_METHOD_HANDLERS_QUALIFIER: a single
 * CardClientRouter fed with the card-client list read under BRAINTREE_CARD_CLIENTS_QUALIFIER.
 */
package app.payment.di

import app.payment.card.BraintreeCardClient
import app.payment.card.CardClientRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CardMethodHandlersListDefinition {
    operator fun invoke(s: Scope, p: ParametersHolder): List<CardClientRouter> {
        val braintreeClients = s.get<List<BraintreeCardClient>>(PaymentQualifiers.BRAINTREE_CARD_CLIENTS_QUALIFIER)
        return listOf(CardClientRouter(braintreeClients))
    }
}
