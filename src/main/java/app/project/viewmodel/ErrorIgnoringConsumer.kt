/*
 * Throwable consumer whose accept discards each error without any action.
 */
package app.project.viewmodel

import io.reactivex.rxjava3.functions.Consumer

object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Nothing to do
    }
}
