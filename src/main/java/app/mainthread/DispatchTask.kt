package app.mainthread

import kotlinx.coroutines.CancellableContinuation

/**
 * Wraps the continuation so it can be posted as a Runnable. Each run resumes it with Unit,
 * undispatched on the dispatcher.
 */
class DispatchTask(
    val continuation: CancellableContinuation<Unit>,
    val dispatcher: HandlerDispatcher
) : Runnable {
    override fun run() {
        with(continuation) { dispatcher.resumeUndispatched(Unit) }
    }
}
