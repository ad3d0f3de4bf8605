/*
 * Consumer that ignores every Throwable passed to it and does nothing.
 */
package courses.viewmodel

import io.reactivex.rxjava3.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) = Unit
}
