package clicks

import android.view.View
import app.ui.shareText
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/** The share icon of the course player's toolbar ([kind] 3): shares the link of [course]. */
class CourseClickListener(
    private val activity: SelvoLiaActivity,
    private val kind: Int,
    private val course: Course,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.shareText(course.url)
    }
}
