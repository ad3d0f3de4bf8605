/*
 * Wraps the router list bound under CARD_METHOD_HANDLERS_QUALIFIER in a CardMethodHandlerList, so
 * consumers can resolve one unqualified holder type.
 */
package app.payment.di

import app.cards.CardMethodHandlerList
import app.payment.card.CardClientRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CardMethodHandlersDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardMethodHandlerList {
        // The qualifier is required because generic types are erased: Koin keys bindings by class
        // plus qualifier, so every List binding shares one class.
        val cardMethodHandlers: List<CardClientRouter> = scope.get(PaymentQualifiers.CARD_METHOD_HANDLERS_QUALIFIER)
        return CardMethodHandlerList(cardMethodHandlers)
    }
}
