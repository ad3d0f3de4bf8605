package app.purchase5

import ua.e_2

/**
 * Used where only the subscription's side effects matter; the Unit value is dropped.
 */
object UnitConsumer : e_2<Unit> {
    override fun b(it: Unit) {
        // Nothing to do with the result.
    }
}
