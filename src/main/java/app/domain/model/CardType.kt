package app.domain.model

/**
 * Brand of a payment card, under the names that the payment screens and the billing mapper use.
 */
enum class CardType {
    VISA,
    MASTER_CARD,
    DISCOVER,
    JCB,
    MAESTRO,
    DINERS_CLUB,
    AMERICAN_EXPRESS_CARD_TYPE,
    VISA_CARD_TYPE,
    MASTERCARD_CARD_TYPE,
    DISCOVER_CARD_TYPE,
    MAESTRO_CARD_TYPE,
    JCB_CARD_TYPE,
    UNION_PAY_CARD_TYPE
}
