/*
 * One card handler: names its PaymentGatewayType and turns a CardEntity into a Single.
 */
package app.cards

import app.payment2.CardEntity
import app.payment2.PaymentGatewayType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

interface CardMethodHandler {

    fun getCardInfo(): PaymentGatewayType

    fun createAction(cardEntity: CardEntity): Single<*>
}
