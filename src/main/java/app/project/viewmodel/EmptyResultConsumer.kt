package app.project.viewmodel

import ua.e_2

/**
 * Accepts a Unit result and does nothing with it. Calling b has no effect.
 */
object EmptyResultConsumer : e_2<Unit> {
    override fun b(t: Unit) {
        // Nothing to do
    }
}
