/*
 * A stateless Rx error consumer that drops every Throwable, so none reaches RxJava's global
 * handler.
 */
package tracking

import io.reactivex.rxjava3.functions.Consumer

internal object ErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        // Errors are ignored.
    }

}
