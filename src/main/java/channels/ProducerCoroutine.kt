/*
 * Coroutine that owns a channel and closes it when it ends: a normal finish closes it plainly,
 * while cancellation closes it with the cause.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "OPT_IN_USAGE_ERROR")

package channels

import kotlinx.coroutines.channels.ChannelCoroutine
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException

public class ProducerCoroutine<E>(

    parentContext: CoroutineContext,
    channel: Channel<E>
    ) : ProducerScope<E>, ChannelCoroutine<E>(parentContext, channel, initParentJob = true, active = true) {

    override fun asProducer(): ProducerCoroutine<E> = this

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // If the channel was already closed and nothing handled the cause, it goes to the
        // context's exception handler so it is not lost.
        if (!channel.close(cause) && !handled) handleCoroutineException(context,
            cause)
    }

    override fun onCompleted(value: Unit) {
        channel.close()
    }
}
