/*
 * Turns a TaskScheduler into a coroutine dispatcher with Delay support: dispatch hands blocks to
 * scheduler.execute, and timed work goes through scheduler.schedule in milliseconds. A delayed
 * resume schedules a kind-0 DispatchRunnable and links cancellation of the continuation to the
 * scheduled task.
 */
package app.text.util

import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import reactive.TaskScheduler

@OptIn(InternalCoroutinesApi::class)
class HandlerDispatcher(@JvmField val scheduler: TaskScheduler) : CoroutineDispatcher(), Delay {

    /**
     * The continuation resumes on the scheduler's thread without a second dispatch, and on
     * cancellation the scheduled cancellable is passed to DispatchLambda.
     */
    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val task = DispatchRunnable(continuation, 0, this)
        val cancellable = scheduler.schedule(task, timeMillis, TimeUnit.MILLISECONDS)
        continuation.invokeOnCancellation { DispatchLambda(cancellable, 0).invoke(it) }
    }

    /**
     * Two dispatchers are equal when they wrap the same scheduler instance, which matches the
     * identity hash used in hashCode.
     */
    override fun equals(other: Any?): Boolean =
        other is HandlerDispatcher && other.scheduler === scheduler
    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        val cancellable = scheduler.schedule(block, timeMillis, TimeUnit.MILLISECONDS)
        return DispatchDisposable(cancellable)
    }

    override fun hashCode(): Int = System.identityHashCode(scheduler)
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        scheduler.execute(block)
    }

    override fun toString(): String = scheduler.toString()
}
