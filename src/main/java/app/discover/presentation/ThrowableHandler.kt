package app.discover.presentation

import ua.e_2

/**
 * Accepts any error and discards it, with no logging or rethrow.
 */
object ThrowableHandler : e_2<Throwable> {

    override fun b(error: Throwable) {
    }

}
