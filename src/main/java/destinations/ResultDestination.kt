package destinations

/** Where the result screen goes once the request is over. */
sealed class ResultDestination

/** The request succeeded: the success screen. */
object SuccessDestination : ResultDestination()

/** The request failed: the error screen. */
object ErrorDestination : ResultDestination()
