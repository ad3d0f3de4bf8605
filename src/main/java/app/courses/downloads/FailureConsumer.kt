/*
 * Shared Throwable consumer whose accept does nothing, so failures are dropped.
 */
package app.courses.downloads

import io.reactivex.rxjava3.functions.Consumer

object FailureConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {}
}
