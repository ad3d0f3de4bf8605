package transition

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * A motion layout listener that only hears of finished transitions: [onCompleted] gets the layout,
 * the state it reached and this listener, so it can detach itself.
 */
class TransitionCompletedListener(
    private val onCompleted: (MotionLayout, Int, TransitionCompletedListener) -> Unit
) : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) = Unit

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) = Unit

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        motionLayout?.let { onCompleted(it, currentId, this) }
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) = Unit
}
