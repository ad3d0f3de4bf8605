/*
 * Sends Logger2 output to Firebase Crashlytics: plain messages go to its log, and exceptions
 * flagged non-fatal are recorded. The warning, debug and uuid calls have empty bodies, so ticket
 * status lines, which go through logDebug, are not written anywhere.
 */
package app.logging2

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogger : Logger2 {

    override fun logWarning(tag: String, message: String) {
    }

    override fun logDebug(tag: String, message: String) {
    }

    override fun logTicketStatus(tag: String, gpa: String, status: String, message: String) {
        logDebug(tag, "ID: $gpa - Status: $status - Message: $message")
    }

    override fun logMessage(message: String) {
        val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")

        crashlytics.log(message)
    }

    override fun recordException(tag: String, exception: Throwable, nonFatal: Boolean) {
        exception.stackTraceToString()
        // Only non-fatal calls reach Crashlytics: logError and record pass true and are recorded,
        // while recordException(exception) passes false and records nothing here.
        if (nonFatal) {
            val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")

            crashlytics.recordException(exception)
        }
    }

    override fun logUuid(uuid: String) {
    }

}
