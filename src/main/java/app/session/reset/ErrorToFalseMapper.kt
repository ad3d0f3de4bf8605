/*
 * Maps every throwable to false, ignoring its type and message.
 */
package app.session.reset

import functions.Mapper

object ErrorToFalseMapper : Mapper<Throwable, Boolean> {
    override fun apply(t: Throwable): Boolean {
        return false
    }
}
