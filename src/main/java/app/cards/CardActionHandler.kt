package app.cards

import app.payment2.CardEntity
import io.reactivex.rxjava3.core.Single

/**
 * Holds a group of CardMethodHandlers and resolves a card to a Single.
 */
interface CardActionHandler {

    fun getHandlers(): List<CardMethodHandler>

    fun resolveAction(cardEntity: CardEntity): Single<*>
}
