package app.payment3

/**
 * The parameter is not a val, so no member can read it after construction.
 */
class UsedPaymentMethodsMapper(
    paymentMethodNonceToUsedPaymentMethod: PaymentMethodNonceToUsedPaymentMethodMapper
) {

}
