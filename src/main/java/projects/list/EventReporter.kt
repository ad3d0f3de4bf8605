/*
 * A single shared consumer of Unit signals; accept takes each one and does nothing.
 */
package projects.list

import io.reactivex.rxjava3.functions.Consumer

object EventReporter : Consumer<Unit> {
    override fun accept(it: Unit) {
    }
}
