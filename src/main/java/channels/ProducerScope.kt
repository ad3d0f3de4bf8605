/*
 * Combines a coroutine scope with a send channel, for code that produces elements.
 */
package channels

import kotlinx.coroutines.CoroutineScope

public interface ProducerScope<in E> : CoroutineScope, SendChannel<E> {

    public fun asProducer(): ProducerCoroutine<*>
}
