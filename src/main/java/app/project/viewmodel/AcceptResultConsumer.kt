/*
 * Unit consumer whose accept ignores its value and does nothing.
 */
package app.project.viewmodel

import io.reactivex.rxjava3.functions.Consumer

object AcceptResultConsumer : Consumer<Unit> {
    override fun accept(it: Unit) {
        // Nothing to do
    }
}
