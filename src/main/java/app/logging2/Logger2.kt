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
    fun logTicketStatus(tag: String = Logger2::class.java.simpleName, gpa: String = "", status: String, message: String = "")

    /** The form that passes only gpa and status, under the default tag. */
    fun logTicketStatus(gpa: String, status: String) = logTicketStatus(Logger2::class.java.simpleName, gpa, status)
    fun logMessage(message: String)

    /** An error worth keeping in the report log: recorded as a non-fatal exception. */
    fun logError(tag: String = Logger2::class.java.simpleName, message: String) =
        recordException(tag, Exception(message), nonFatal = true)

    /** A failure worth keeping in the report log, recorded as a non-fatal exception. */
    fun logError(throwable: Throwable) = recordException(Logger2::class.java.simpleName, throwable, nonFatal = true)

    /** A step worth tracing, logged at debug level under [tag]. */
    fun log(tag: String = Logger2::class.java.simpleName, message: String) = logDebug(tag, message)

    /** Information about a normal step, logged at debug level. */
    fun logInfo(title: String = Logger2::class.java.simpleName, message: String) = logDebug(title, message)

    /** A debugging trace of a step, logged at debug level. */
    fun debug(tag: String = Logger2::class.java.simpleName, message: String) = logDebug(tag, message)

    /** An informational message, logged as a debug one. */
    fun info(tag: String = Logger2::class.java.simpleName, message: String) = logDebug(tag, message)

    /** A debugging trace of a user action, logged at debug level. */
    fun logDebg(tag: String = Logger2::class.java.simpleName, message: String) = logDebug(tag, message)

    /** A verbose trace of a step, logged at debug level. */
    fun v(tag: String = Logger2::class.java.simpleName, message: String) = logDebug(tag, message)
    fun recordException(tag: String = Logger2::class.java.simpleName, exception: Throwable, nonFatal: Boolean = false)

    /** Records [exception] as a crash under this logger's tag. */
    fun recordException(exception: Throwable) = recordException(Logger2::class.java.simpleName, exception, false)
    fun logUuid(uuid: String)

    /** A failure worth keeping in the report log, such as a network error, recorded as non-fatal. */
    fun record(exception: Throwable) = recordException(exception = exception, nonFatal = true)

    /** The app's process came to the foreground: its first activity started. */
    fun start() = logDebug(message = "=> process started")

    /** The app's process went to the background: its last activity stopped. */
    fun stop() = logDebug(message = "=> process stopped")

    /**
     * Calls with default arguments, in the shape compiled callers make them: the last argument is
     * the mask of the arguments left to their defaults (bit 0 is the tag).
     */
    companion object {
        /**
         * Static form of a debug log: [source] is the logger itself, or the tag of the class that
         * logs through Android's log.
         */
        fun log(source: Any?, error: Throwable?, message: String, mask: Int) {
            if (source is Logger2) source.logDebug(message = message)
            else android.util.Log.d(source?.toString() ?: Logger2::class.java.simpleName, message, error)
        }

        /** Static form of an error log through [logger], under [tag]. */
        fun e(logger: Logger2, tag: String, message: String, mask: Int) = logger.logError(tag, message)
    }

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
