/*
 * Passes true through unchanged and throws a plain Exception on false, so that an Rx chain errors
 * out.
 */
package app.auth.forms

import io.reactivex.rxjava3.functions.Function

object RequireTrueMapper : Function<Boolean, Boolean> {

    override fun apply(emailIsValid: Boolean): Boolean {
        if (emailIsValid) {
            return emailIsValid
        } else {
            throw Exception("")
        }
    }
}
