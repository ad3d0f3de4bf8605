package billing

import app.reactive.ValueConsumer

// Errors while saving the payment transaction are ignored
object ErrorConsumer : ValueConsumer<Throwable> {

    /**
     * Failed saves are dropped, so the success callback in recordTransaction does not run.
     */
    override fun accept(it: Throwable) {
    }
}
