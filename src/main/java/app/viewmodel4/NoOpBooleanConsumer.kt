package app.viewmodel4

import ua.e_2

/**
 * Accepts every Boolean and does nothing with it.
 */
object NoOpBooleanConsumer : e_2<Boolean> {
    override fun b(t: Boolean) {
        // Ignored
    }
}
