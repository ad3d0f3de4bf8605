package authstate

/** The sign-in form's event, imported here under this name. */
typealias SignInErrorState = app.signin.state.SignInErrorState
