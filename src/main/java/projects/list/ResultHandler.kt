package projects.list

import app.content3.Result
import ua.e_2

/**
 * Accepts any Result and handles nothing; it has no effect.
 */
object ResultHandler : e_2<Result<*>> {
    override fun b(it: Result<*>) {
    }
}
