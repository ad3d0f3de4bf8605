package app.tasks

import app.adapters.CallbackDispatcher
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspend coroutine until this {@link Task} completes, succeeds, or fails.
 *
 * @return The result of the {@code Task}, if it has successfully completed.
 * @throws java.util.concurrent.CancellationException if the {@code Task} was cancelled.
 */
suspend fun <T> Task<T>.await(): T? {
    // fast path
    if (isComplete) {
        // Failure is checked before cancellation, so a failed task rethrows its own exception.
        val e = exception
        return if (e == null) {
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                // A successful task may still yield null, hence the nullable return.
                result
            }
        } else {
            throw e
        }
    }

    // Slow path: the listener runs on the task's completing thread through DirectExecutor.
    return suspendCancellableCoroutine { cont ->
        @Suppress("UNCHECKED_CAST")
        addOnCompleteListener(DirectExecutor, CallbackDispatcher(cont, 0) as OnCompleteListener<T>)
    }
}
