package courses.viewmodel

import ua.e_2

object ErrorConsumer : e_2<Throwable> {
    /**
     * Drops the error the same way ThrowableConsumer does.
     */
    override fun b(it: Throwable) = Unit
}
