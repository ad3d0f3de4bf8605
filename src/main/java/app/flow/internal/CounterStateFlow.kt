/*
 * Holds an Int counter as a state flow over a shared flow that replays one value. add reads and
 * emits under the same lock, so a value of 5 followed by add(3) emits 8.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.StateFlow

class CounterStateFlow(
    value: Int
) : SharedFlowImpl<Int>(
    replay = 1,
    Int.MAX_VALUE,
    BufferOverflow.DROP_OLDEST
), StateFlow<Int> {
    init {
        tryEmit(value)
    }

    override val value: Int
        get() = synchronized(this) { lastReplayedLocked as Int }

    fun add(amount: Int) {
        synchronized(this) { tryEmit(lastReplayedLocked as Int + amount) }
    }
}
