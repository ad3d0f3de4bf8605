/*
 * Throwable consumer whose accept returns without acting on the error.
 */
package app.project.viewmodel

import io.reactivex.rxjava3.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Nothing to do
    }
}
