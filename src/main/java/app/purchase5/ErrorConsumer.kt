package app.purchase5

import ua.e_2

/**
 * Every Throwable given here is dropped with no log and no state change.
 */
object ErrorConsumer : e_2<Throwable> {
    override fun b(it: Throwable) {
        // Errors are ignored.
    }
}
