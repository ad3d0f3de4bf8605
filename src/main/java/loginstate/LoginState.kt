package loginstate

/** Progress of a sign-in from the login sheet. */
sealed interface LoginState

/** The sign-in request is running. */
object LoginInProgress : LoginState

/** The sign-in request has ended. */
object LoginCompleted : LoginState
