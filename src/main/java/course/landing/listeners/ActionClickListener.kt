package course.landing.listeners

import android.view.View
import app.navigation.AppNavigator
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity

/**
 * Click listener of a screen's call to action; [kind] tells which screen [target] is: 0, the course landing of a
 * course the user has access to, opens the course itself.
 */
class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> with(target as MiveRoActivity) { AppNavigator(this).openSelvoLia(intent.getIntExtra("COURSE_ID", 0)) }
            else -> throw IllegalArgumentException("Unknown click action $kind")
        }
    }
}
