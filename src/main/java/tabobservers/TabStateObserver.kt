package tabobservers

import adapter.SelvoLiaPagerAdapter
import androidx.lifecycle.Observer
import app.events4.CourseClosedEvent
import app.events4.CourseEventBase
import app.events4.CourseLoadingState
import app.events4.ProjectsSelectedState
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/**
 * Colours the course player's tabs after the tab state; [kind] 4 is the course player. The course
 * content keeps the default colours, the community and projects tabs show as selected.
 */
class TabStateObserver(private val activity: SelvoLiaActivity, private val kind: Int) : Observer<CourseEventBase> {
    override fun onChanged(value: CourseEventBase) = when (value) {
        CourseClosedEvent -> activity.updateTabColors(SelvoLiaPagerAdapter.CONTENT_PAGE, false)
        is CourseLoadingState -> activity.updateTabColors(SelvoLiaPagerAdapter.COMMUNITY_PAGE, true)
        is ProjectsSelectedState -> activity.updateTabColors(SelvoLiaPagerAdapter.PROJECTS_PAGE, true)
    }
}
