package app.auth.forms

import app.signin.state.SignInRequestState
import app.signin.state.SignInState
import app.signin.state.SignInWrongState
import io.reactivex.rxjava3.functions.Function
import org.dalririx.R

/** Turns the sign-in form's check into its state: a valid form is sent, a wrong one is told. */
object SignInResultMapper : Function<Boolean, SignInState> {
    override fun apply(isValid: Boolean): SignInState =
        if (isValid) SignInRequestState else SignInWrongState(R.string.error_invalid_credentials)
}
