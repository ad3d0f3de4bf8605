/*
 * An Rx error consumer that discards every Throwable passed to it.
 */
package app.courses.search

import io.reactivex.rxjava3.functions.Consumer

internal object ErrorIgnoringConsumer : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        // no op
    }

}
