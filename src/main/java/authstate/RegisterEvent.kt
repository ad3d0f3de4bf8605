package authstate

/** One-off events of the sign-up form. */
sealed class RegisterEvent
