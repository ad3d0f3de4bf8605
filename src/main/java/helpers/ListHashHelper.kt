package helpers

/** Builds the log lines of failed tracking calls. */
object ListHashHelper {
    /** The step that failed, then the failure's message; a missing message reads "null". */
    @JvmStatic
    fun buildLogMessage(prefix: String, message: String?): String = "$prefix $message"
}
