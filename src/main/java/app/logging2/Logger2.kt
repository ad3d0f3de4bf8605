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

    /**
     * Calls with default arguments, in the shape compiled callers make them: the last argument is
     * the mask of the arguments left to their defaults (bit 0 is the tag).
     */
    object LoggerDefaults {
        fun log(logger: Logger2, gpa: String, status: String, message: String, mask: Int) {
            logger.logTicketStatus(gpa = gpa, status = status, message = message)
        }

        fun log(logger: Logger2, tag: String, message: String, mask: Int) {
            logger.logDebug(tag, message)
        }

        fun i(logger: Logger2, message: String, status: String, mask: Int) {
            logger.logDebug(message = message + status)
        }

        fun recordException(logger: Logger2, exception: Throwable?, message: String, mask: Int) {
            logger.recordException(exception = exception ?: Exception(message))
        }
    }
}
