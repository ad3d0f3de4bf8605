package confirmationstates

/** The account's confirmation was accepted. */
object Confirmed
