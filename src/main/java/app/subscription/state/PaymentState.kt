package app.subscription.state

/**
 * Three data-free outcomes; a when covering all three needs no else.
 */
sealed class PaymentState {
    object PaymentProcessing : PaymentState() {

    }
    object PaymentFailed : PaymentState() {

    }
    object PaymentCompleted : PaymentState() {

    }
    /** The completed payment, under the name the manage screens read it by. */
    typealias PaymentSuccessful = PaymentCompleted
}
