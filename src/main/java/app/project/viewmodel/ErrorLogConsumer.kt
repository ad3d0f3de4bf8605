package app.project.viewmodel

import ua.e_2

/**
 * The throwable is dropped here. Nothing is logged, stored or rethrown.
 */
object ErrorLogConsumer : e_2<Throwable> {
    override fun b(t: Throwable) {
        // Nothing to do
    }
}
