/*
 * Nonce outcome: Empty holds nothing, Success wraps one PaymentMethodNonce.
 */
package app.purchase9

import payment.nonce.PaymentMethodNonce

sealed class NonceResult {
    object Empty : NonceResult()
    data class Success(val paymentMethodNonce: PaymentMethodNonce) : NonceResult()
}
