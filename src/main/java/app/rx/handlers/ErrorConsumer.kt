package app.rx.handlers

import ua.e_2

/**
 * Stateless singleton: any Throwable passed to b is dropped, never logged or rethrown.
 */
object ErrorConsumer : e_2<Throwable> {

    // The error is ignored.
    override fun b(value: Throwable) {
    }
}
