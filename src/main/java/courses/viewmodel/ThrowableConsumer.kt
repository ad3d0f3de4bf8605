package courses.viewmodel

import ua.e_2

object ThrowableConsumer : e_2<Throwable> {
    /**
     * Discards the throwable; it is neither logged nor rethrown.
     */
    override fun b(it: Throwable) = Unit
}
