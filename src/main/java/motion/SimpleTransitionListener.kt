/*
 * Turns MotionLayout's four listener callbacks into one lambda: only a finished transition reaches
 * the caller, with the layout and the id of the state it settled on.
 */
package motion

import androidx.constraintlayout.motion.widget.MotionLayout

/** A motion layout listener for callers that only care about finished transitions. */
class SimpleTransitionListener(
    private val onTransitionCompleted: (MotionLayout?, Int) -> Unit
) : MotionLayout.TransitionListener {

    /**
     * Start, progress and trigger callbacks are ignored, so nothing reacts mid-transition.
     */
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) = Unit

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) = Unit

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        onTransitionCompleted.invoke(motionLayout, currentId)
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) = Unit
}
