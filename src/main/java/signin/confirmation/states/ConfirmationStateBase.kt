package signin.confirmation.states

/** Which confirmation mail the confirmation screen is about, as ConfirmationMailFragment works it out. */
sealed class ConfirmationStateBase

/** Not settled yet: no confirmation link was given to the screen. */
object ConfirmationState : ConfirmationStateBase()

/** A new account's confirmation link was opened: the mail is sent again for it. */
object NewUserConfirmation : ConfirmationStateBase()

/** The password recovery mail was sent. */
object ResetPasswordConfirmation : ConfirmationStateBase()
