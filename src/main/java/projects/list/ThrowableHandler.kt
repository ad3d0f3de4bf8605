package projects.list

import ua.e_2

/**
 * Accepts any throwable and handles nothing; it has no effect.
 */
object ThrowableHandler : e_2<Throwable> {
    override fun b(it: Throwable) {
    }
}
