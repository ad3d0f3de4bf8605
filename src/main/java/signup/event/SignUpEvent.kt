package signup.event

/** How a sign-up ended. */
sealed class SignUpEvent

/** The account was created. */
object SignUpSucceeded : SignUpEvent()

/** The form was refused; [errors] names what was wrong. */
data class SignUpValidationFailed(val errors: Int) : SignUpEvent()
