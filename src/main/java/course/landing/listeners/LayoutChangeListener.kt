package course.landing.listeners

import androidx.constraintlayout.motion.widget.MotionLayout
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity

/**
 * When the motion layout reaches the expanded state from collapsed, resets the landing scroll
 * offset and header alpha to 0. All other state changes are ignored, and the layout argument is
 * not read.
 */
class LayoutChangeListener(
    private val activity: MiveRoActivity,
) : (MotionLayout, Int, Int) -> Unit {

    override fun invoke(layout: MotionLayout, newState: Int, previousState: Int) {
        if (newState == R.id.expanded && previousState == R.id.collapsed) {
            activity.landingViewModel.updateScrollOffset(scrollOffset = 0f)
            activity.landingViewModel.updateHeaderAlpha(alpha = 0f)
        }
    }
}
