// Stand-in for a Play Core library internal listener (shrunk, no registry serves it under this name): once a
// request's task completes, its source no longer waits on the connection.
package playcore

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class PendingSourceRemover(
    private val connection: ServiceConnectionManager,
    private val source: TaskCompletionSource<*>,
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        synchronized(connection.lock) {
            connection.pendingSources.remove(source)
        }
    }
}
