/*
 * Singleton RxJava error consumer whose accept body does nothing with the Throwable.
 */
package app.viewmodel4

import io.reactivex.rxjava3.functions.Consumer

object ErrorNotifyingConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Ignored
    }
}
