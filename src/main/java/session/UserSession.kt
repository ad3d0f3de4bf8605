package session

/** The id of the current user that logs and reports are tagged with; signed out, the device UUID. */
object UserSession {
    @Volatile
    var userId: String = ""
        private set

    fun setUserId(id: String) {
        userId = id
    }
}
