package app.rx.handlers

import io.reactivex.rxjava3.functions.Consumer

/**
 * Stateless singleton: any Throwable passed to b is dropped, never logged or rethrown.
 */
object ErrorConsumer : Consumer<Throwable> {

    // The error is ignored.
    override fun accept(value: Throwable) {
    }
}
