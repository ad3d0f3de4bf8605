package login

/** What happens on a login sheet: its button is clicked, then the login succeeds or fails. */
sealed class LoginAction {

    object BUTTON_CLICKED : LoginAction()

    object Success : LoginAction()

    object Error : LoginAction()
}
