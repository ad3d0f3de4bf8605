package identity

/** Formats a device user UUID as the user id the session reports for a signed-out user. */
object UserIdFormatter {
    fun format(uuid: String): String = uuid.trim().lowercase()
}
