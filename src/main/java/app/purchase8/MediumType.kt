package app.purchase8

/** How an order is paid: a card or PayPal through Braintree, or an app-store transaction. */
enum class MediumType {
    CREDIT_CARD,
    PAYPAL,
    TRANSACTION;

    companion object {
        /** App-store purchases are sent as the store transaction medium. */
        val STORE: MediumType get() = TRANSACTION
    }
}
