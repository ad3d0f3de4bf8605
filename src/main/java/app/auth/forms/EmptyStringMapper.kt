package app.auth.forms

import ua.i_2

/**
 * Maps the Unit result of a step to an empty string.
 */
object EmptyStringMapper : i_2<Unit, String> {
    override fun apply(t: Unit) = ""
}
