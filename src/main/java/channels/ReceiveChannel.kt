package channels

import java.util.concurrent.CancellationException
import app.flow.internal.k_2

public interface ReceiveChannel<out E> {
    public suspend fun receive(): E

    public fun poll(): E

    public operator fun iterator(): ChannelIterator<E>

    /**
     * The cause defaults to null, so cancel() needs no argument.
     */
    public fun cancel(cause: CancellationException? = null)

    public fun registerSelect(select: k_2): Any?
}
