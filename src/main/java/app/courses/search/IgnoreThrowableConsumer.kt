/*
 * An error consumer with an empty body, so each Throwable is discarded.
 */
package app.courses.search

import io.reactivex.rxjava3.functions.Consumer

internal object IgnoreThrowableConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) { }
}
