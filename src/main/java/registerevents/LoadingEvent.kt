package registerevents

/** The sign-up request is running, imported here under this name. */
typealias LoadingEvent = signupstate.SignUpLoadingState
