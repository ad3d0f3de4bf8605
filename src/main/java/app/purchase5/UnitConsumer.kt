package app.purchase5

import io.reactivex.rxjava3.functions.Consumer

/**
 * Used where only the subscription's side effects matter; the Unit value is dropped.
 */
object UnitConsumer : Consumer<Unit> {
    override fun accept(it: Unit) {
        // Nothing to do with the result.
    }
}
