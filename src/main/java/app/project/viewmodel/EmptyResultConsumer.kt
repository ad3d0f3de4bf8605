/*
 * Unit consumer whose accept takes the value and does nothing.
 */
package app.project.viewmodel

import io.reactivex.rxjava3.functions.Consumer

object EmptyResultConsumer : Consumer<Unit> {
    override fun accept(t: Unit) {
        // Nothing to do
    }
}
