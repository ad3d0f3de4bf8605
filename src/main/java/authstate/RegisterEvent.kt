package authstate

/** One-off events of the sign-up form, imported here under this name. */
typealias RegisterEvent = signupstate.SignUpState
