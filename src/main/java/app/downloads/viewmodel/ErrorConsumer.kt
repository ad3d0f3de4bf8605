package app.downloads.viewmodel

import ua.e_2

object ErrorConsumer: e_2<Throwable> {
    /**
     * Receives the throwable and does nothing with it.
     */
    override fun b(t: Throwable) {
    }
}
