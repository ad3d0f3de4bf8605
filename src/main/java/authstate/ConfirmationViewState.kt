package authstate

/** State of the confirmation mail of a new account. */
abstract class ConfirmationViewState

/** No confirmation mail asked for yet. */
object ConfirmationNoneState : ConfirmationViewState()
