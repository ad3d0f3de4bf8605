/*
 * Runs a fling along a single axis. The axis component of the initial velocity goes to the logic's
 * decay spec, which drives FlingAnimationListener frame by frame. The speed left when the decay
 * ends is packed back into the reported value on that same axis. On each frame, the listener turns
 * the distance into pixels and a scroll offset, scrolls the scope as a fling, and returns the
 * consumed amount as a float.
 */
package app.ui.handlers

import kotlin.jvm.internal.Ref
import nestedscroll.ScrollSource
import units.Velocity

// Runs a fling through the scrolling logic and writes the resulting velocity back into the reported value.
object FlingAnimationCoroutine {

    suspend fun run(scope: ScrollScope, logic: ScrollingLogic, reported: Ref.LongRef, initialVelocity: Long) {
        val listener = FlingAnimationListener(scope, logic)
        val animSpec = logic.decayAnimationSpec
        // The reported value is read before the animation starts, so pack receives it as it stood
        // when the fling began.
        val vel = reported.element
        val isH = logic.orientation === Orientation.Horizontal
        val float = logic.toFloat(if (isH) Velocity.x(initialVelocity) else Velocity.y(initialVelocity))
        val animated = animSpec.animate(listener, float)
        val remaining = logic.toFloat(animated)
        if (logic.orientation === Orientation.Horizontal) {
            reported.element = Velocity.pack(remaining, 0.0f, vel, 2)
        } else {
            reported.element = Velocity.pack(0.0f, remaining, vel, 1)
        }
    }
}

class FlingAnimationListener(private val scope: ScrollScope, private val logic: ScrollingLogic) : LessonRowListener {

    override fun onFlingFrame(distance: Float): Float {
        val offset = logic.toScrollOffset(logic.toPixels(distance))
        return logic.toFloat(logic.fromScrollOffset(scope.scrollBy(ScrollSource.FLING, offset)))
    }
}
