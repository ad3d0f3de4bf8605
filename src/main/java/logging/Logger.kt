package logging

import android.util.Log
import app.logging2.Logger2

/**
 * The app's logger. An instance (injected with Koin) writes to Logcat under its [tag], and also serves where the
 * app logger interface [Logger2] is wanted; the companion logs one message without an instance, with an explicit
 * tag and priority.
 */
open class Logger(val tag: String = "Logger") : Logger2 {

    fun log(message: String) = log(tag, message)

    /** Writes a debug message to Logcat, under this logger's tag unless one is given. */
    fun d(tag: String = this.tag, message: String) = logDebug(tag, message)

    /** A purchase's [status] logged under its order id [gpa], with a [message]. */
    fun d(gpa: String, status: String, message: String) = logTicketStatus(gpa, status, message)

    override fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    /** Writes an error to Logcat, under this logger's tag unless one is given. */
    fun e(tag: String = this.tag, message: String) {
        Log.e(tag, message)
    }

    /** Writes a debug message to Logcat under this logger's tag. */
    fun debug(message: String) = logDebug(tag, message)

    /** Writes an error to Logcat under this logger's tag. */
    fun error(message: String) = e(message = message)

    override fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }

    override fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun logMessage(message: String) = log(message)

    /** The message defaults to empty, so callers may pass only the purchase token and the status. */
    fun logTicketStatus(gpa: String, status: String, message: String = "") = logTicketStatus(tag, gpa, status, message)

    override fun logTicketStatus(tag: String, gpa: String, status: String, message: String) =
        logDebug(tag, "ID: $gpa - Status: $status - Message: $message")

    override fun recordException(tag: String, exception: Throwable, nonFatal: Boolean) {
        Log.e(tag, if (nonFatal) "Non-fatal exception" else "Exception", exception)
    }

    override fun logUuid(uuid: String) = log("UUID: $uuid")

    companion object {

        /** The default-argument calls of the logger interface, reachable through this class's aliases too. */
        val LoggerDefaults: Logger2.LoggerDefaults get() = Logger2.LoggerDefaults

        /** These static log calls, under the name the merged handlers reach them by. */
        val Writer: Companion get() = this

        fun d(tag: Any?, throwable: Throwable?, message: String) = log(tag, throwable, message, Log.DEBUG)

        /** Logs [message] (and the stack trace of [throwable]) under the tag's text at [priority]. */
        fun log(tag: Any?, throwable: Throwable?, message: String, priority: Int = Log.DEBUG) {
            val text = if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable)
            Log.println(priority, tag as? String ?: tag?.javaClass?.simpleName ?: "Logger", text)
        }

        /** Debug message through [logger] when it is one of the app's loggers, else to Logcat. */
        fun debug(logger: Any?, message: String) {
            when (logger) {
                is Logger2 -> logger.logDebug(message = message)
                else -> log(logger, null, message)
            }
        }
    }
}
