package app.login

/** What the login sheet is told to show; [DEFAULT] puts it back to its first state. */
enum class LoginViewEvent {
    DEFAULT
}
