package app.payment.events

/** An event of the payment flow, handed to the screen that owns it. */
interface PaymentEvent
