package app.payment.analytics

/**
 * The order of the Plus payment now being tracked, so later events name the same order.
 */
class PaymentCompanion {
    var orderId: String? = null
}
