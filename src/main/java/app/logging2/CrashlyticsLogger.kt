package app.logging2

class CrashlyticsLogger : Logger2 {

    override fun logWarning(tag: String, message: String) {
    }

    override fun logDebug(tag: String, message: String) {
    }

    override fun logTicketStatus(tag: String, gpa: String, status: String, message: String) {
        logDebug(tag, "ID: $gpa - Status: $status - Message: $message")
    }

    override fun logMessage(message: String) {
        // Throws a NullPointerException when the Crashlytics component is missing, instead of
        // dropping the message.
        val crashlytics = t7.e_2.c().b(A7.g_2::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")

        val core = crashlytics.a
        core.n.a.a(E7.s_2(core, 0, message))
    }

    override fun recordException(tag: String, exception: Throwable, nonFatal: Boolean) {
        // Runs for every exception; only nonFatal ones are also passed to the Crashlytics core.
        Wa.g_2.b(exception)
        if (nonFatal) {
            val crashlytics = t7.e_2.c().b(A7.g_2::class.java)
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")

            val core = crashlytics.a
            core.n.a.a(E7.t_2(core, exception))
        }
    }

    override fun logUuid(uuid: String) {
    }

}
