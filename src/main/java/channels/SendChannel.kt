/*
 * Declares the sending side of a channel, which takes elements with or without suspending and can
 * be closed with an optional cause.
 */
package channels

import kotlinx.coroutines.channels.ChannelResult

public interface SendChannel<in E> {

    public suspend fun send(element: E)

    public fun close(cause: Throwable? = null): Boolean

    public val isClosedForSend: Boolean

    public fun trySend(element: E): ChannelResult<Unit>

    public fun invokeOnClose(handler: (cause: Throwable?) -> Unit)
}
