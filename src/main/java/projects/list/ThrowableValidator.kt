package projects.list

import ua.e_2

/**
 * Accepts any throwable and leaves it untouched; it has no effect.
 */
object ThrowableValidator : e_2<Throwable> {
    override fun b(it: Throwable) {
    }
}
