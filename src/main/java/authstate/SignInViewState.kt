package authstate

/** The recover-password form's state, imported here under this name. */
typealias SignInViewState = app.signin.state.SignInViewState
