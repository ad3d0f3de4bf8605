/*
 * Holds a card's number, expiration date and CVV as plain strings.
 */
package app.payment2

data class CardEntity(
    val number: String,
    val expirationDate: String,
    val cvv: String
)
