package listeners

import geometry.Rect2

/**
 * A group of listeners; [ProgressListener] decides whether one rectangle counts as inside another.
 */
class ListenerGroup {
    fun interface ProgressListener {
        fun test(rect: Rect2, other: Rect2): Boolean
    }
}
