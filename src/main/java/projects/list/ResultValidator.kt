package projects.list

import app.content3.Result
import ua.e_2

/**
 * Accepts any Result and leaves it untouched; it has no effect.
 */
object ResultValidator : e_2<Result<*>> {
    override fun b(it: Result<*>) {
    }
}
