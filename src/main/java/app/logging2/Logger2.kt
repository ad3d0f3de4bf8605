package app.logging2

/**
 * App logger interface, which implementations may have their own app-specific implementation
 */
interface Logger2 {

    /**
     * An omitted tag defaults to "Logger2", not the calling class's name.
     */
    fun logWarning(tag: String = Logger2::class.java.simpleName, message: String)

    fun logDebug(tag: String = Logger2::class.java.simpleName, message: String)
    /**
     * The message defaults to empty, so callers may pass only gpa and status.
     */
    fun logTicketStatus(tag: String = Logger2::class.java.simpleName, gpa: String, status: String, message: String = "")
    fun logMessage(message: String)
    fun recordException(tag: String = Logger2::class.java.simpleName, exception: Throwable, nonFatal: Boolean = false)
    fun logUuid(uuid: String)
}
