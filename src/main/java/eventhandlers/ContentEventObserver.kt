package eventhandlers

import androidx.lifecycle.Observer
import app.events4.SelvoLiaEvent
import handlers.handleContentEvent
import org.dalririx.selvolia.presentation.view.viewpager.SelvoLiaContentFragment

/** Follows the events the course content list posts itself; [kind] 4 is the purchased course's content list. */
class EventObserver(private val fragment: SelvoLiaContentFragment, private val kind: Int) : Observer<SelvoLiaEvent> {
    override fun onChanged(value: SelvoLiaEvent) = handleContentEvent(fragment, value)
}
