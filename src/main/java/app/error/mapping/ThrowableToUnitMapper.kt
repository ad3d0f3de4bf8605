/*
 * An RxJava Function that turns any Throwable into the ErrorSignal object, dropping the error
 * itself.
 */
package app.error.mapping

import app.signals.ErrorSignal
import io.reactivex.rxjava3.functions.Function

object ThrowableToUnitMapper : Function<Throwable, ErrorSignal> {
    override fun apply(it: Throwable): ErrorSignal {
        return ErrorSignal
    }
}
