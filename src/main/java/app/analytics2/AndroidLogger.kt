/*
 * Routes library log messages to Android's Log under the tag AndroidLog, choosing error, warning
 * or debug by the kind's ordinal.
 */
package app.analytics2

import android.util.Log
import com.segment.analytics.kotlin.core.platform.plugins.logger.LogMessage
import com.segment.analytics.kotlin.core.platform.plugins.logger.Logger

internal class AndroidLogger : Logger {
    override fun parseLog(log: LogMessage) {
        // Any other ordinal is dropped.
        when (log.kind.ordinal) {

            0 -> Log.e("AndroidLog", "message=${log.message}")
            1 -> Log.w("AndroidLog", "message=${log.message}")
            2 -> Log.d("AndroidLog", "message=${log.message}")
            else -> Unit
        }
    }
}
