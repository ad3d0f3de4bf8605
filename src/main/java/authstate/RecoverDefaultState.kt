package authstate

/** The recover-password form's state, imported here under this name. */
typealias RecoverDefaultState = app.signin.state.RecoverDefaultState
