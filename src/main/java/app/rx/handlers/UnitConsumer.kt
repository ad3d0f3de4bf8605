package app.rx.handlers

import io.reactivex.rxjava3.functions.Consumer

/**
 * Stateless, so this one shared instance can be reused anywhere a Unit emission is dropped.
 */
object UnitConsumer : Consumer<Unit> {

    // The emitted value is ignored.
    override fun accept(value: Unit) {
    }
}
