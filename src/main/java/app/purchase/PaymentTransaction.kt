/*
 * Holds a payment transaction's optional internal id, state string and response text.
 */
package app.purchase

data class PaymentTransaction(
        val internalId: String?,
        val aasmState: String,
        val response: String
)
