package signupstate

import androidx.annotation.StringRes

/** States of the email sign-up form, handled by the sign-in fragment. */
sealed class SignUpState

/** The account is being created. */
object SignUpLoadingState : SignUpState()

/** Creating the account failed with the backend's message. */
data class SignUpErrorState(val message: String) : SignUpState()

/** The account was created and its session stored. */
object SignUpSuccessState : SignUpState()

/** The form is valid: the fragment sends its email and password. */
object SignUpSuccessfullyValidatedState : SignUpState()

/** The form's input is wrong; messageRes names the text to show, 0 for none. */
data class SignUpWrongValidationState(@StringRes val messageRes: Int) : SignUpState()
