package app.project.viewmodel

import ua.e_2

/**
 * Takes the Unit result and ignores it. Calling b has no effect.
 */
object AcceptResultConsumer : e_2<Unit> {
    override fun b(it: Unit) {
        // Nothing to do
    }
}
