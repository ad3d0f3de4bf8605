package validation

import io.reactivex.rxjava3.functions.Function

/** The e-mail check's result as the view model takes it: true when the address is valid. */
object EmailValidityMapper : Function<Boolean, Boolean> {
    override fun apply(isValid: Boolean): Boolean = isValid
}
