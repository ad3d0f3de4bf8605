package authstate

/** State of a password recovery asked from the confirmation screen. */
sealed class RecoveryViewState

/** No recovery asked for yet. */
object RecoveryNoneState : RecoveryViewState()
