package app.confirmation.state

import authstate.ConfirmationViewState

/** The state of the confirmation mail, as the confirmation screen shows it. */
typealias ConfirmationMailState = ConfirmationViewState

/** The mail is being sent. */
object PendingConfirmationState : ConfirmationViewState()

/** The mail could not be sent again: the account is confirmed already. */
object ErrorConfirmationState : ConfirmationViewState()

/** The mail was sent again. */
object SuccessConfirmationState : ConfirmationViewState()
