package app.ui.bindings

import app.payment.events.PaymentEvent
import io.reactivex.rxjava3.functions.Consumer

/** Hands each payment event it receives on to [owner]. */
class EventReceiver(private val owner: EventOwner) : Consumer<PaymentEvent> {
    override fun accept(event: PaymentEvent) = owner.onPaymentEvent(event)
}
