package eventhandlers

import android.content.Intent
import androidx.lifecycle.Observer
import events.OpenCourseDetails
import events.OpenCourseDetailsWithProgress
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/**
 * Opens what the course player's events ask for; [kind] 11 is the course player, whose course
 * details open on the course's landing page. Other events are not navigation and are left to
 * their screens.
 */
class NavigationEventHandler(private val activity: SelvoLiaActivity, private val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        val courseId = when (value) {
            is OpenCourseDetailsWithProgress -> value.courseId
            is OpenCourseDetails -> activity.courseId
            else -> return
        }
        activity.startActivity(Intent(activity, MiveRoActivity::class.java).putExtra("COURSE_ID", courseId))
    }
}
