/*
 * Declares the scroll contract a container implements: an enabled check, fling and drag
 * permissions that default to true, a prioritized scroll block and per-delta consumption.
 */
package app.ui.handlers

import androidx.compose.foundation.MutatePriority as ScrollPriority

/**
 * Scroll contract for scrollable containers.
 */
interface ScrollDragBehavior {

    fun isScrollingEnabled(): Boolean

    fun canFling(): Boolean = true

    fun canDrag(): Boolean = true

    suspend fun performScroll(scrollPriority: ScrollPriority, block: suspend (Any?) -> Unit): Any?

    fun consumeScrollDelta(delta: Float): Float
}
