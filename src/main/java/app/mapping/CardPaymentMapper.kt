/*
 * Declares a class that takes a CardTypeMapper as a plain parameter and does not keep it as a
 * property.
 */
package app.mapping

import app.billing.mapper.CardTypeMapper

internal class CardPaymentMapper(
    cardTypeResponseToDomainMapper: CardTypeMapper,
)
