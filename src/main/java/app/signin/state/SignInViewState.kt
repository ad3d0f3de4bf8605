package app.signin.state

/** States of the recover-password form. */
sealed class SignInViewState

/** Nothing asked yet. */
object RecoverDefaultState : SignInViewState()

/** The recovery mail was sent. */
object RecoverSuccessState : SignInViewState()

/** The email is valid, so the form may be sent. */
object RecoverValidationState : SignInViewState()

/** The email is not valid. */
object RecoverWrongValidationState : SignInViewState()

/** The recovery failed with the backend's message. */
data class ErrorMessage(val message: String) : SignInViewState()
