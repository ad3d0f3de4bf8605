/*
 * An RxJava Function that maps every Throwable to the ErrorSignalAlt object, discarding the
 * error's details.
 */
package app.error.mapping

import app.signals.ErrorSignalAlt
import io.reactivex.rxjava3.functions.Function

object ThrowableToSignalMapper : Function<Throwable, ErrorSignalAlt> {
    override fun apply(it: Throwable): ErrorSignalAlt {
        return ErrorSignalAlt
    }
}
