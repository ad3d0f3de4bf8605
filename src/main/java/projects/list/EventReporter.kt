package projects.list

import ua.e_2

/**
 * Accepts the Unit event and does nothing with it.
 */
object EventReporter : e_2<Unit> {
    override fun b(it: Unit) {
    }
}
