package authstate

/** State of a password recovery asked from the confirmation screen. */
sealed class RecoveryViewState

/** No recovery asked for yet. */
object RecoveryNoneState : RecoveryViewState()

/** The recovery mail was sent. */
object RecoverySuccess : RecoveryViewState()

/** The recovery mail could not be sent. */
object RecoveryError : RecoveryViewState()

/** The recovery mail is being sent. */
object RecoveryInProgress : RecoveryViewState()
