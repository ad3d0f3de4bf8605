/*
 * Purchase state whose only value is a payment method nonce string.
 */
package app.purchase9

data class BuySubscription(
    val paymentMethodNonce: String,
) : PurchaseState() {
}
