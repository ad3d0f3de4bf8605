package app.ui.bindings

import app.payment.events.PaymentEvent

/** A screen that handles the payment flow's events. */
interface EventOwner {
    fun onPaymentEvent(event: PaymentEvent)
}
