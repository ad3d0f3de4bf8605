package course.landing.listeners

import android.view.MotionEvent
import android.view.View
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity

/**
 * On each touch-down, asks that the toolbar's parents stop intercepting the gesture. It returns
 * true for every event, so the touched view consumes the whole gesture.
 */
class ActivityTouchListener(
    private val activity: MiveRoActivity,
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            activity.binding.toolbar.requestDisallowInterceptTouchEvent(true)
        }
        return true
    }
}
