package projects.list

import ua.e_2

/**
 * Accepts any error and logs nothing; it has no effect.
 */
object ErrorLogger : e_2<Throwable> {
    override fun b(it: Throwable) {
    }
}
