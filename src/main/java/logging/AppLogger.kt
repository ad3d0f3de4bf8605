package logging

import app.logging2.Logger2
import debugging.DebugLog

/** Writes one line to a logger at an android.util.Log priority. */
object AppLogger {
    fun log(sink: Logger2, tag: String, message: String, priority: Int) = DebugLog.log(sink, tag, message, priority)
}
