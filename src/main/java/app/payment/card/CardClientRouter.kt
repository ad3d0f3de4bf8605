/*
 * Routes card payments: resolveAction takes the first injected client whose getCardInfo is
 * BRAINTREE_CREDIT_CARD and returns that client's tokenizing Single.
 */
package app.payment.card

import app.cards.CardActionHandler
import app.cards.CardMethodHandler
import app.payment2.CardEntity
import app.payment2.PaymentGatewayType
import io.reactivex.rxjava3.core.Single

/** Sends a card to the first client that pays by credit card. */
class CardClientRouter(private val cardClients: List<BraintreeCardClient>) : CardActionHandler {

    override fun getHandlers(): List<CardMethodHandler> = cardClients

    /**
     * With an empty list or no matching client, the caller gets a failing Single rather than null.
     */
    override fun resolveAction(cardEntity: CardEntity): Single<*> =
        cardClients.firstOrNull { it.getCardInfo() == PaymentGatewayType.BRAINTREE_CREDIT_CARD }
            ?.createAction(cardEntity)
            ?: Single.error<Any>(IllegalStateException("No card payment client"))
}
