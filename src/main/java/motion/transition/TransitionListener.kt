/*
 * Adapts MotionLayout's transition listener interface to four function values, forwarding each
 * callback's arguments unchanged to the matching function. Any function not supplied defaults to a
 * private object whose invoke does nothing, so callers pass only the events they handle. The
 * completion function also receives the listener itself.
 */
package motion.transition

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * The primary constructor takes all four callbacks by name; the secondary constructor below leaves
 * the trigger callback at its no-op default.
 */
class TransitionListener(

    private val onTransitionStarted: (MotionLayout?, Int, Int) -> Unit =
        DefaultTransitionStarted,

    private val onTransitionChange: (MotionLayout?, Int, Int, Float) -> Unit =
        DefaultTransitionChange,

    private val onTransitionCompleted: (MotionLayout?, Int, TransitionListener) -> Unit =
        DefaultTransitionCompleted,

    private val onTransitionTrigger: (MotionLayout?, Int, Boolean, Float) -> Unit =
        DefaultTransitionTrigger

) : MotionLayout.TransitionListener {

    /**
     * The form the course landing builds it in: start, change and completion callbacks under the
     * landing's names; the completion one is required.
     */
    constructor(
        onTransitionStart: (MotionLayout?, Int, Int) -> Unit = DefaultTransitionStarted,
        onTransitionChange: (MotionLayout?, Int, Int, Float) -> Unit = DefaultTransitionChange,
        onTransitionComplete: (MotionLayout?, Int, TransitionListener) -> Unit
    ) : this(
        onTransitionStarted = onTransitionStart,
        onTransitionChange = onTransitionChange,
        onTransitionCompleted = onTransitionComplete
    )

    override fun onTransitionStarted(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int
    ) {
        onTransitionStarted.invoke(motionLayout, startId, endId)
    }

    override fun onTransitionChange(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float
    ) {
        onTransitionChange.invoke(motionLayout, startId, endId, progress)
    }

    override fun onTransitionCompleted(
        motionLayout: MotionLayout?,
        currentId: Int
    ) {
        // Passes this listener as the third argument, so the completion handler can act on this
        // same listener instance.
        onTransitionCompleted.invoke(motionLayout, currentId, this)
    }

    override fun onTransitionTrigger(
        motionLayout: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) {
        onTransitionTrigger.invoke(motionLayout, triggerId, positive, progress)
    }

    /**
     * Named singleton no-ops used as default values; one instance of each is shared by every
     * listener that omits that callback.
     */
    private object DefaultTransitionStarted : (MotionLayout?, Int, Int) -> Unit {
        override fun invoke(motionLayout: MotionLayout?, startId: Int, endId: Int) { }
    }

    private object DefaultTransitionChange : (MotionLayout?, Int, Int, Float) -> Unit {
        override fun invoke(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) { }
    }

    private object DefaultTransitionCompleted : (MotionLayout?, Int, TransitionListener) -> Unit {
        override fun invoke(motionLayout: MotionLayout?, currentId: Int, listener: TransitionListener) { }
    }

    private object DefaultTransitionTrigger : (MotionLayout?, Int, Boolean, Float) -> Unit {
        override fun invoke(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) { }
    }
}
