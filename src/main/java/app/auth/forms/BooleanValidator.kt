/*
 * Acts as an Rx mapping step that lets only a true value through unchanged.
 */
package app.auth.forms

import org.dalririx.signInUp.domain.exceptions.DataValidationException
import io.reactivex.rxjava3.functions.Function

internal object BooleanValidator : Function<Boolean, Boolean> {
    override fun apply(value: Boolean): Boolean {
        // A false value fails the stream with the generic validation error message.
        if (!value) {
            throw DataValidationException(R.string.validation_generic_error)
        }

        return value
    }
}
