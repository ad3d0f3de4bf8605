/*
 * A single shared consumer of Throwable whose accept does nothing with each error.
 */
package projects.list

import io.reactivex.rxjava3.functions.Consumer

object ThrowableHandler : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }
}
