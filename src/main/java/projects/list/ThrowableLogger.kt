/*
 * A single shared consumer of Throwable; accept leaves each error untouched.
 */
package projects.list

import io.reactivex.rxjava3.functions.Consumer

object ThrowableLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }
}
