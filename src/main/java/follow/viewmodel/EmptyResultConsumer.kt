package follow.viewmodel

import ua.e_2

/**
 * Receives a Unit value and does nothing with it.
 */
object EmptyResultConsumer : e_2<Unit> {
    override fun b(it: Unit) {}
}
