/*
 * Receives Rx errors and drops them without taking any action.
 */
package app.purchase5

import io.reactivex.rxjava3.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Errors are ignored.
    }
}
