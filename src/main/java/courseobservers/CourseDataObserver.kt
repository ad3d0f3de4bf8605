package courseobservers

import androidx.lifecycle.Observer
import app.events4.SelvoLiaSuccessState
import app.ui.listeners.ScreenEventObserver
import coil.load
import coursedata.CourseData
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/**
 * Shows the loaded course in the course player's header; [kind] 2 is the course player: its
 * title, its teacher and its cover. The course then goes, as the loaded state, to the purchased
 * course's branch of the merged observer (ScreenEventObserver kind 2), which sets up its toolbar,
 * its tabs and its player.
 */
class CourseDataObserver(private val activity: SelvoLiaActivity, private val kind: Int) : Observer<CourseData> {
    override fun onChanged(value: CourseData) {
        val course = value.selvoLia.course
        val binding = activity.binding
        binding.titleText.text = course.title
        binding.subtitleText.text = course.teacher?.fullNameOrPermalink
        course.cover?.let { binding.coverImage.load(it) }
        with(value.selvoLia) {
            ScreenEventObserver(activity, kind).onChanged(
                SelvoLiaSuccessState(course, mostRecentViewedVideo, hasFullAccess, shouldShowProjects)
            )
        }
    }
}
