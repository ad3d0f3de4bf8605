package tasks

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

/**
 * Work that others wait on: [task] finishes it once, and each waiter chains its next step with
 * [chain], which runs after the work finished.
 */
class PendingTask<T> {
    private val source = TaskCompletionSource<T?>()

    /** Finishes the pending work; later calls change nothing. */
    val task = Finisher()

    inner class Finisher {
        fun finish() {
            source.trySetResult(null)
        }
    }

    /** Runs [continuation] on [executor] once the work finished successfully. */
    fun <R> chain(executor: Executor, continuation: SuccessContinuation<T?, R>): Task<R> =
        source.task.onSuccessTask(executor, continuation)
}
