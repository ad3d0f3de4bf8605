/*
 * A single shared consumer of Throwable whose accept does nothing with its input.
 */
package projects.list

import io.reactivex.rxjava3.functions.Consumer

object ThrowableValidator : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }
}
