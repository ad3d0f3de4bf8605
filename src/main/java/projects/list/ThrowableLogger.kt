package projects.list

import ua.e_2

/**
 * Accepts any throwable and logs nothing; it has no effect.
 */
object ThrowableLogger : e_2<Throwable> {
    override fun b(it: Throwable) {
    }
}
