package logging

import com.google.firebase.crashlytics.internal.Logger

/**
 * The crash reporter's logger: writes its messages through Firebase Crashlytics' logger, which logs to Logcat
 * under the Crashlytics tag.
 */
class CrashLogger(private val logger: Logger) {

    /** Writes a verbose message. */
    fun verbose(message: String) = logger.v(message)

    /** Writes a debug message, with the throwable's stack trace when there is one. */
    fun debug(message: String, throwable: Throwable?) = logger.d(message, throwable)

    companion object {
        /** The logger under the Crashlytics tag. */
        @JvmField
        val DEFAULT = CrashLogger(Logger.getLogger())
    }
}
