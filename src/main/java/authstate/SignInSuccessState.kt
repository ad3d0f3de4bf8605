package authstate

/** The sign-in form's event, imported here under this name. */
typealias SignInSuccessState = app.signin.state.SignInSuccessState
