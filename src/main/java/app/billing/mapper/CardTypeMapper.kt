/*
 * Turns a card brand name into the matching CardType constant, or returns null when no name
 * matches.
 */
package app.billing.mapper

import app.domain.model.CardType

class CardTypeMapper {
    companion object {
        fun cardTypeFromName(type: String?): CardType? {
            // Matching is exact and case-sensitive, so "visa" or "Visa " reach the else branch,
            // and a null type does too because no branch is null.
            when (type) {
                "Visa" -> return CardType.VISA_CARD_TYPE
                "MasterCard" -> return CardType.MASTERCARD_CARD_TYPE
                "Discover" -> return CardType.DISCOVER_CARD_TYPE
                "American Express" -> return CardType.AMERICAN_EXPRESS_CARD_TYPE
                "Maestro" -> return CardType.MAESTRO_CARD_TYPE
                "JCB" -> return CardType.JCB_CARD_TYPE
                "UnionPay" -> return CardType.UNION_PAY_CARD_TYPE
                else -> {
                    return null
                }
            }
        }
    }
}
