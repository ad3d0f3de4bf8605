package app.viewmodel4

import ua.e_2

/**
 * Accepts every throwable and does nothing, so errors routed here are dropped.
 */
object ErrorIgnoringConsumer : e_2<Throwable> {
    override fun b(t: Throwable) {
        // Ignored
    }
}
