package channels

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the channel is closed, then always runs the given block.
public suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    val self = this
    // Only the producer's own Job passes this check, so a call from a child or another coroutine
    // fails.
    check(coroutineContext[Job] === self) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            self.invokeOnClose {
                cont.resume(Unit)
            }
        }
    } finally {
        // Runs after close and also when the wait is cancelled.
        block()
    }
}
