package downloadcancellation

/** How cancelling the selected lesson downloads ended. */
sealed class CancelResult

/** The downloads were cancelled. */
object CancelSucceeded : CancelResult()

/** The downloads could not be cancelled. */
object CancelFailed : CancelResult()
