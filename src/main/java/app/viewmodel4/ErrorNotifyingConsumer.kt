package app.viewmodel4

import ua.e_2

/**
 * The body ignores the throwable; nothing is notified or rethrown.
 */
object ErrorNotifyingConsumer : e_2<Throwable> {
    override fun b(t: Throwable) {
        // Ignored
    }
}
