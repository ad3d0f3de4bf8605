/*
 * Forwards each emitted value to the wrapped collector, run under a fixed coroutine context
 * without re-dispatching.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow.internal

import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements

/**
 * Emits into [collector] inside [context] without dispatching.
 */
internal class UndispatchedContextCollector<T>(
    collector: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    /**
     * Computed once at construction and reused by every emit.
     */
    private val threadContextState = threadContextElements(context)
    /**
     * One lambda is shared by all emits rather than a new one per value.
     */
    private val emitRefCollector: suspend (T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, threadContextState, emitRefCollector)
    }
}
