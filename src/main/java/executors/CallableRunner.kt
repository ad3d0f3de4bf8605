package executors

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Runs a callable in the background and hands its outcome, a result or the exception it threw, to [task]. Each
 * submitted callable runs as a [Job] of this runner.
 */
class CallableRunner {
    private val source = TaskCompletionSource<Any?>()

    /** Completes with the callable's result, or fails with its exception. */
    val task: Task<Any?> get() = source.task

    fun setResult(result: Any?) = source.setResult(result)

    fun setError(error: Exception) = source.setException(error)

    /** A callable's run; its outcome goes to the runner that made it. */
    inner class Job {
        val `this$0`: CallableRunner get() = this@CallableRunner
    }
}
