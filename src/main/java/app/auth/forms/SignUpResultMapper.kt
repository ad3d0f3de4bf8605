package app.auth.forms

import io.reactivex.rxjava3.functions.Function
import org.dalririx.R
import signupstate.SignUpState
import signupstate.SignUpSuccessfullyValidatedState
import signupstate.SignUpWrongValidationState

/** Turns the sign-up form's check into its state: a valid form is sent, a wrong one is told. */
object SignUpResultMapper : Function<Boolean, SignUpState> {
    override fun apply(isValid: Boolean): SignUpState =
        if (isValid) SignUpSuccessfullyValidatedState else SignUpWrongValidationState(R.string.error_invalid_sign_up)
}
