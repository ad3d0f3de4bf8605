package wishlist.presentation

import ua.e_2

/**
 * Used where a failure needs no reaction, such as tracking calls.
 */
object ThrowableConsumer : e_2<Throwable> {
    override fun b(it: Throwable) {
        // Errors are ignored.
    }

}
