package app.error.mapping

import app.signals.ErrorSignalAlt
import ua.i_2

/**
 * Every throwable maps to the single ErrorSignalAlt object, whatever its type.
 */
object ThrowableToSignalMapper : i_2<Throwable, ErrorSignalAlt> {
    override fun apply(it: Throwable): ErrorSignalAlt {
        return ErrorSignalAlt
    }
}
