package reporting

import android.util.Log

/**
 * The app's log sink: messages go to the Android log under the [current] tag, at an
 * android.util.Log priority (6 is an error).
 */
object ReviewActionListener {
    @JvmStatic
    var current: String = "App"

    @JvmStatic
    fun log(tag: String, message: String, priority: Int) {
        Log.println(priority, tag, message)
    }
}
