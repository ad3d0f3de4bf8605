package app.auth.forms

import ua.i_2

object RequireTrueMapper : i_2<Boolean, Boolean> {

    /**
     * Passes true through unchanged; false throws a plain Exception instead of returning.
     */
    override fun apply(emailIsValid: Boolean): Boolean {
        if (emailIsValid) {
            return emailIsValid
        } else {
            throw Exception("")
        }
    }
}
