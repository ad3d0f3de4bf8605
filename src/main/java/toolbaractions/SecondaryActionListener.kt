package toolbaractions

import android.view.View
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/**
 * The toolbar's second action; [kind] 8 is the course player's, which opens the course details
 * with the progress of the current lesson.
 */
class SecondaryActionListener(private val activity: SelvoLiaActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.onCourseDetailsRequested(false)
    }
}
