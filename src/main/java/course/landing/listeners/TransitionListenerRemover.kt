/*
 * Detaches the given listener from the activity's motion layout, then sets
 * transition_entry_content as its transition. It always acts on the activity's own motionLayout,
 * so the layout and currentToId arguments are not read.
 */
package course.landing.listeners

import androidx.constraintlayout.motion.widget.MotionLayout
import motion.TransitionListenerAdapter
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity

class TransitionListenerRemover(
    private val activity: MiveRoActivity,
) : (MotionLayout, Int, TransitionListenerAdapter) -> Unit {

    override fun invoke(layout: MotionLayout, currentToId: Int, listener: TransitionListenerAdapter) {
        activity.binding.motionLayout.removeTransitionListener(listener)
        activity.binding.motionLayout.setTransition(R.id.transition_entry_content)
    }
}
