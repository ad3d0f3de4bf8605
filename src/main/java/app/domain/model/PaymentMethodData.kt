/*
 * Payment card details: cardType and email may be null, and lastFourDigits is never null.
 */
package app.domain.model

data class PaymentMethodData(
    val cardType: CardType?,
    val lastFourDigits: String,
    val email: String?
)
