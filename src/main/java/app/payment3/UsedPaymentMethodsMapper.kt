package app.payment3

import app.profile.items.UsedPaymentMethodRow
import payment.nonce.PaymentMethodNonce

/**
 * The parameter is not a val; the nonce mapper below keeps it.
 */
class UsedPaymentMethodsMapper(
    paymentMethodNonceToUsedPaymentMethod: PaymentMethodNonceToUsedPaymentMethodMapper
) {
    private val nonceMapper = paymentMethodNonceToUsedPaymentMethod

    /** The rows of the payment methods that gateways have just tokenized. */
    fun map(nonces: List<PaymentMethodNonce>): List<UsedPaymentMethodRow> = nonces.map(nonceMapper::map)
}
