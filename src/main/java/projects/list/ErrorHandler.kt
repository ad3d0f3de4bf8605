package projects.list

import ua.e_2

/**
 * Accepts any error and handles nothing; it has no effect.
 */
object ErrorHandler : e_2<Throwable> {
    override fun b(it: Throwable) {
    }
}
