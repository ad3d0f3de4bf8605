package app.project.viewmodel

import ua.e_2

/**
 * Swallows the throwable. Calling b never logs or rethrows it.
 */
object ErrorIgnoringConsumer : e_2<Throwable> {
    override fun b(t: Throwable) {
        // Nothing to do
    }
}
