package account

/** The sign-up form's view model (the one SignInFragment uses for sign-up), under the name its callers use. */
typealias SignUpViewModel = auth3.RegisterViewModel
