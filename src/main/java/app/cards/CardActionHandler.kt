package app.cards

import app.payment2.CardEntity
import ra.o_2

/**
 * Holds a group of CardMethodHandlers and resolves a card to an o_2.
 */
interface CardActionHandler {

    fun getHandlers(): List<CardMethodHandler>

    fun resolveAction(cardEntity: CardEntity): o_2
}
