// Stand-in for the Play Core library's internal service-connection manager (shrunk, no registry serves it under
// this name): holds the requests waiting on the Play Store service and the handler they are posted on.
package playcore

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.atomic.AtomicInteger

class ServiceConnectionManager(val context: Context, val logger: Logger) {

    /** Guards [pendingSources] and [connectionCount]. */
    val lock = Any()

    /** The task sources of the requests not answered yet. */
    val pendingSources: MutableSet<TaskCompletionSource<*>> = HashSet()

    /** How many requests have asked for the connection. */
    val connectionCount = AtomicInteger()

    /** Requests run on their own thread, as the service's calls may block. */
    val handler: Handler by lazy {
        val thread = HandlerThread("PlayCore-" + logger.tag)
        thread.start()
        Handler(thread.looper)
    }
}
