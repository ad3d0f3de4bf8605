/*
 * Starts a suspend block with an explicit receiver and completion, and runs its first step through
 * the interceptor found in the completion's context. The file-level suppression allows the call
 * into the kotlinx internal resumeCancellableWith.
 */
@file:Suppress("OPT_IN_USAGE_ERROR")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

object CoroutineStarter {

    @JvmStatic
    fun <T> startCoroutine(
            block: suspend Continuation<T>.() -> T,
            receiver: Continuation<T>,
            completion: Continuation<T>
    ) {
        try {
            val continuation = block.createCoroutineUnintercepted(receiver, completion).intercepted()
            continuation.resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            // If creating or starting the coroutine throws, completion is resumed with the failure
            // first, and then the exception is rethrown to the caller.
            completion.resumeWith(Result.failure(e))
            throw e
        }
    }
}
