/*
 * An RxJava Throwable consumer whose accept does nothing and returns Unit.
 */
package app.player.viewmodel

import io.reactivex.rxjava3.functions.Consumer

object LogQueueError : Consumer<Throwable> {
    override fun accept(it: Throwable) = Unit
}
