package app.auth.forms

import ua.i_2

object VerifyTrueMapper : i_2<Boolean, Boolean> {

    /**
     * Same rule as RequireTrueMapper: returns true, throws on false.
     */
    override fun apply(emailIsValid: Boolean): Boolean {
        if (emailIsValid) {
            return emailIsValid
        } else {
            throw Exception("")
        }
    }
}
