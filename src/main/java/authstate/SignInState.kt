package authstate

/** The sign-in form's event, imported here under this name. */
typealias SignInState = app.signin.state.SignInState
