/*
 * Singleton RxJava error consumer that accepts any Throwable and discards it.
 */
package app.viewmodel4

import io.reactivex.rxjava3.functions.Consumer

object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Ignored
    }
}
