package projects.list

import ua.e_2

/**
 * Accepts any throwable and reports nothing; it has no effect.
 */
object ErrorReporter : e_2<Throwable> {
    override fun b(it: Throwable) {
    }
}
