package app.payment3

import app.profile.items.UsedPaymentMethodRow
import payment.nonce.PaymentMethodNonce

/**
 * Has no constructor parameters; it is built with no arguments.
 */
class PaymentMethodNonceToUsedPaymentMethodMapper (

) {

    /** The payment method a gateway has just tokenized, checked, paid with by its nonce. */
    fun map(nonce: PaymentMethodNonce): UsedPaymentMethodRow =
        UsedPaymentMethodRow(nonce.medium, nonce.nonce, true, null, nonce.nonce, nonce.mediumType)
}
