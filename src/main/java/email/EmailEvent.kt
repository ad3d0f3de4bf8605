package email

/** How sending an e-mail ended. */
sealed class EmailEvent

object EmailSent : EmailEvent()

data class EmailError(val message: String) : EmailEvent()
