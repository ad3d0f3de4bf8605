// Stand-in for a Play Core library internal runnable (shrunk, no registry serves it under this name): runs a request
// on the connection's thread; a request that throws fails its task instead of the thread.
package playcore

import com.google.android.gms.tasks.TaskCompletionSource

class ServiceRequestRunnable(
    private val connection: ServiceConnectionManager,
    private val taskSource: TaskCompletionSource<*>?,
    private val request: Runnable,
) : Runnable {

    override fun run() {
        try {
            request.run()
        } catch (e: RuntimeException) {
            connection.logger.info("request failed: %s", e.message)
            taskSource?.trySetException(e)
        }
    }
}
