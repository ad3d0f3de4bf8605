/*
 * Accepts any RxJava error and discards it without logging or rethrowing.
 */
package app.discover.presentation

import io.reactivex.rxjava3.functions.Consumer

object ErrorHandler : Consumer<Throwable> {

    override fun accept(error: Throwable) {
    }

}
