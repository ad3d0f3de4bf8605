package app.payment2

/**
 * The ways a payment can be made. The manage-subscription payment methods screen dispatches on
 * the position of the first two constants, so keep their order.
 */
enum class PaymentGatewayType {
    BRAINTREE_CREDIT_CARD,
    BRAINTREE_PAYPAL,
    BRAINTREE,
    BAZAARPAY,
    GIFT_PLUS_BENEFIT_SUBSCRIPTION,
    GIFT_PLUS_BENEFIT_SUBSCRIPTION_GIFTCODE,
}
