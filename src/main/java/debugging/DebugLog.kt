package debugging

import android.util.Log
import app.logging2.Logger2

/** Writes one line to a screen's logger at an android.util.Log priority. */
object DebugLog {
    fun log(logger: Logger2, tag: String, message: String, priority: Int) {
        when (priority) {
            Log.ERROR, Log.ASSERT -> logger.logError(tag, message)
            Log.WARN -> logger.logWarning(tag, message)
            Log.INFO -> logger.logInfo(tag, message)
            else -> logger.logDebug(tag, message)
        }
    }
}
