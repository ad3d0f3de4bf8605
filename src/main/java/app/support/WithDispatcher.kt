package app.support

import kotlinx.coroutines.runInterruptible

/** Runs [block] in the calling coroutine, so that cancelling the coroutine interrupts it. */
suspend fun withDispatcher(block: () -> Any?): Any? = runInterruptible(block = block)
