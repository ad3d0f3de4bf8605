/*
 * A single shared consumer of Throwable; accept returns at once and leaves the error untouched.
 */
package projects.list

import io.reactivex.rxjava3.functions.Consumer

object ErrorReporter : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }
}
