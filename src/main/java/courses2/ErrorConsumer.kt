/*
 * An RxJava Consumer of Throwable that drops every error passed to it.
 */
package courses2

import io.reactivex.rxjava3.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {
    override fun accept(thr: Throwable) {
        // Errors are ignored.
    }
}
