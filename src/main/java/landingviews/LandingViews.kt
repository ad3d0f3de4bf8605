package landingviews

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import landingnavigation.MiveRoNavigator
import motion.transition.TransitionListener
import org.dalririx.courses_landing.course_content.presentation.view.CourseContentFragment
import org.dalririx.courses_landing.course_presentation.presentation.view.CoursePresentationFragment
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity

/** The landing's two pages: the course presentation, then its content (units and lessons). */
class CoursePagerAdapter(activity: MiveRoActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = PAGE_COUNT

    override fun createFragment(position: Int): Fragment =
        if (position == PRESENTATION_PAGE) CoursePresentationFragment() else CourseContentFragment()

    companion object {
        const val PRESENTATION_PAGE = 0
        const val PAGE_COUNT = 2
    }
}

/**
 * Touches on the toolbar, which lies over the header, drive the landing's motion layout, so the
 * header can be dragged from there too.
 */
class ToolbarTouchListener(private val activity: MiveRoActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean =
        activity.binding.motionLayout.onTouchEvent(event)
}

/** The player's controls stay hidden while the landing's layout moves. */
class TransitionStartCallback(private val activity: MiveRoActivity) : (MotionLayout?, Int, Int) -> Unit {
    override fun invoke(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        activity.binding.player.setControlsVisible(false)
    }
}

/** While the layout moves, the header's share under the toolbar is measured again. */
class TransitionChangeCallback(private val activity: MiveRoActivity) : (MotionLayout?, Int, Int, Float) -> Unit {
    override fun invoke(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        activity.updateHeaderScrollProgress()
    }
}

/**
 * At the end of a move the header's share under the toolbar is measured once more. [kind] is the
 * landing's branch id (0).
 */
class TransitionCompletedCallback(private val activity: MiveRoActivity, private val kind: Int) :
    (MotionLayout?, Int, TransitionListener) -> Unit {
    override fun invoke(motionLayout: MotionLayout?, currentId: Int, listener: TransitionListener) {
        activity.updateHeaderScrollProgress()
    }
}

/**
 * Once the trailer is maximized it plays with its controls shown, and this one-time listener
 * leaves the motion layout.
 */
class MaximizedTransitionCallback(private val activity: MiveRoActivity) : (MotionLayout?, Int, TransitionListener) -> Unit {
    override fun invoke(motionLayout: MotionLayout?, currentId: Int, listener: TransitionListener) {
        if (currentId != MiveRoNavigator.MAXIMIZED_STATE) return
        motionLayout?.removeTransitionListener(listener)
        activity.binding.player.setControlsVisible(true)
        activity.binding.player.play()
    }
}
