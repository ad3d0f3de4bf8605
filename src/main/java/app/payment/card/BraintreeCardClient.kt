/*
 * Tokenizes a credit card through Braintree: createAction converts the card entity with
 * cardApiProvider and wraps the callback-based tokenize call in a Single that emits the card
 * nonce.
 */
package app.payment.card

import app.cards.CardMethodHandler
import app.mapping.CardApiProvider
import app.payment2.CardEntity
import app.payment2.PaymentGatewayType
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.CardClient
import com.braintreepayments.api.CardNonce
import io.reactivex.rxjava3.core.Single

/** Pays by credit card through Braintree: tokenizes the card and emits its nonce. */
class BraintreeCardClient(
    private val braintreeClient: BraintreeClient,
    private val cardApiProvider: CardApiProvider,
) : CardMethodHandler {

    /**
     * CardClientRouter picks this client by this value.
     */
    override fun getCardInfo(): PaymentGatewayType = PaymentGatewayType.BRAINTREE_CREDIT_CARD

    override fun createAction(cardEntity: CardEntity): Single<CardNonce> = Single.create { emitter ->
        CardClient(braintreeClient).tokenize(cardApiProvider.toCard(cardEntity)) { nonce, error ->
            when {
                // A nonce wins over any error passed with it; with neither, the Single fails
                // instead of never completing.
                nonce != null -> emitter.onSuccess(nonce)
                else -> emitter.onError(error ?: IllegalStateException("Braintree returned no card nonce"))
            }
        }
    }
}
