package app.purchase8

/** An order created on the backend, in the state and amounts it answered with. */
data class Order(
    val id: String,
    val purchaseToken: String,
    val state: OrderState,
    val currencyAmount: Double,
    val currencyCode: String,
    val amount: Double,
) {
    val orderId: String get() = id

    enum class OrderState {
        PENDING,
        UNDEFINED,
    }

    /** The order id, as the token a purchase starts with. */
    val token: String get() = id
}
