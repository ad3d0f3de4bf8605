/*
 * An error consumer with an empty body; each Throwable passed in is dropped.
 */
package app.courses.search

import io.reactivex.rxjava3.functions.Consumer

internal object ThrowableLogConsumer : Consumer<Throwable> {
    override fun accept(inner: Throwable) = Unit
}
