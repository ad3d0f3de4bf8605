/*
 * Declares the consumer side of a channel, which can be read by suspending, without suspending, by
 * iteration or through a select, and can be cancelled with an optional cause.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package channels

import kotlinx.coroutines.channels.ChannelIterator
import java.util.concurrent.CancellationException
import kotlinx.coroutines.selects.SelectInstance

public interface ReceiveChannel<out E> {
    public suspend fun receive(): E

    public fun poll(): E

    public operator fun iterator(): ChannelIterator<E>

    public fun cancel(cause: CancellationException? = null)

    public fun registerSelect(select: SelectInstance<*>): Any?
}
