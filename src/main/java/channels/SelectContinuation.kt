/*
 * Adapts a cancellable continuation to the Waiter interface by forwarding each cancellation's
 * segment and index straight to that continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package channels

import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.internal.Segment

internal class SelectContinuation<E>(
    val continuation: CancellableContinuationImpl<ChannelResult<E>>
) : Waiter {

    override fun invokeOnCancellation(segment: Segment<*>, index: Int) {
        continuation.invokeOnCancellation(segment, index)
    }
}
