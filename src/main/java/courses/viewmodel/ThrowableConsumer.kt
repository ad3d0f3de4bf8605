/*
 * Consumer that discards any Throwable it receives without acting on it.
 */
package courses.viewmodel

import io.reactivex.rxjava3.functions.Consumer

object ThrowableConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) = Unit
}
