package tabobservers

import androidx.lifecycle.Observer
import app.dispatch3.ObserverDispatcher
import app.events4.CourseEventBase
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/**
 * The course player's tab state ([kind] 4 is the course player): each state goes to the player's branch of the merged
 * observer (ObserverDispatcher kind 1), which opens the community or projects tab, or closes it for the content.
 */
class TabStateObserver(activity: SelvoLiaActivity, private val kind: Int) : Observer<CourseEventBase> {
    private val dispatcher = ObserverDispatcher(activity, 1)

    override fun onChanged(value: CourseEventBase) = dispatcher.onChanged(value)
}
