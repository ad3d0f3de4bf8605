package app.mapping

import app.payment2.CardEntity
import com.braintreepayments.api.Card

/** Turns the card the user typed in into the card that Braintree tokenizes. */
class CardApiProvider {

    fun toCard(cardEntity: CardEntity): Card = Card().apply {
        number = cardEntity.number
        expirationDate = cardEntity.expirationDate
        cvv = cardEntity.cvv
    }
}
