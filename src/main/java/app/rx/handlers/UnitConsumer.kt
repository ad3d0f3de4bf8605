package app.rx.handlers

import ua.e_2

/**
 * Stateless, so this one shared instance can be reused anywhere a Unit emission is dropped.
 */
object UnitConsumer : e_2<Unit> {

    // The emitted value is ignored.
    override fun b(value: Unit) {
    }
}
