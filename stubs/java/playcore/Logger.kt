// Stand-in for the Play Core library's internal logger (shrunk, no registry serves it under this name): formats
// messages under a tag and writes them to the Android log under "PlayCore".
package playcore

import android.util.Log
import java.util.Locale

class Logger(val tag: String) {

    /** Logs [format] filled with [args] at info level, when that level is loggable for "PlayCore". */
    fun info(format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, format, *args))
        }
    }

    companion object {
        /** The message with its tag in front, for example "UID: [1000]  PID: [42] ReviewService : message". */
        @JvmStatic
        fun format(tag: String, message: String, vararg args: Any?): String {
            val text = if (args.isEmpty()) message else String.format(Locale.US, message, *args)
            return "UID: [${android.os.Process.myUid()}]  PID: [${android.os.Process.myPid()}] $tag : $text"
        }
    }
}
