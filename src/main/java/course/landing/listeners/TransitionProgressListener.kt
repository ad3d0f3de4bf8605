/*
 * While the motion layout moves from collapsed to expanded, keeps the landing header state in step
 * with the gesture. Scroll offset comes from where the header's bottom edge sits relative to the
 * toolbar's bottom edge, measured as a share of the header height. Header alpha follows the
 * transition progress directly. Other state pairs are ignored.
 */
package course.landing.listeners

import androidx.constraintlayout.motion.widget.MotionLayout
import landingsupport.boundsOnScreen
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import viewbinding.CourseHeaderLayout

class TransitionProgressListener(
    private val activity: MiveRoActivity,
) : (MotionLayout, Int, Int, Float) -> Unit {

    override fun invoke(layout: MotionLayout, newState: Int, previousState: Int, progress: Float) {
        if (newState == R.id.expanded && previousState == R.id.collapsed) {
            val header = (activity.binding.header.content as CourseHeaderLayout).root
            val toolbar = activity.binding.toolbar
            val toolbarRect = toolbar.boundsOnScreen()
            val headerRect = header.boundsOnScreen()
            val scrollOffset = 1f - ((headerRect.bottom - toolbarRect.bottom) / header.height)
            // The offset is clamped to between 0 and 1, so a header bottom above the toolbar's
            // bottom or far below it cannot push it out of range.
            activity.landingViewModel.updateScrollOffset(scrollOffset = scrollOffset.coerceIn(0f, 1f))
            // The toolbar alpha is refreshed after the new offset is stored and before the header
            // alpha is set from progress.
            activity.updateToolbarAlpha()
            activity.landingViewModel.updateHeaderAlpha(alpha = progress)
        }
    }
}
