/*
 * Consumer that accepts a Unit result and does nothing with it.
 */
package courses.viewmodel

import io.reactivex.rxjava3.functions.Consumer

object ResultConsumer : Consumer<Unit> {
    override fun accept(it: Unit) = Unit
}
