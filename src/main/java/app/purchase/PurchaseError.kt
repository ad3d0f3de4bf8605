/*
 * Sealed base for purchase failures: a short code plus readable message.
 */
package app.purchase

sealed class PurchaseError(
    val code: String,
    val message: String
)
