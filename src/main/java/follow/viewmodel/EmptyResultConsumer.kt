/*
 * A shared Rx consumer that takes Unit values and does nothing with them.
 */
package follow.viewmodel

import io.reactivex.rxjava3.functions.Consumer

object EmptyResultConsumer : Consumer<Unit> {
    override fun accept(it: Unit) {}
}
