package app.error.mapping

import app.signals.ErrorSignal
import ua.i_2

/**
 * Every throwable maps to the same ErrorSignal; the throwable's contents are discarded.
 */
object ThrowableToUnitMapper : i_2<Throwable, ErrorSignal> {
    override fun apply(it: Throwable): ErrorSignal {
        return ErrorSignal
    }
}
