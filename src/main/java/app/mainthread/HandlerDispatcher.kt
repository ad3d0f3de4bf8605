/*
 * A coroutine dispatcher that runs everything through one Handler. dispatch posts each block to
 * it, and isDispatchNeeded skips posting when the caller is already on the handler's looper. A
 * delayed resume posts a task that cancellation removes from the handler.
 */
package app.mainthread

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Runs blocks on the thread of handler's looper; delayed resumes are posted there with DispatchTask.
 */
class HandlerDispatcher(private val handler: Handler) : MainDispatcher() {

    override val immediate: MainCoroutineDispatcher get() = this

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val task = DispatchTask(continuation, this)
        // The delay is capped at half of Long.MAX_VALUE, so a huge request such as Long.MAX_VALUE
        // does not overflow when the handler adds it to the current uptime.
        handler.postDelayed(task, timeMillis.coerceAtMost(Long.MAX_VALUE / 2))
        continuation.invokeOnCancellation { handler.removeCallbacks(task) }
    }
}
