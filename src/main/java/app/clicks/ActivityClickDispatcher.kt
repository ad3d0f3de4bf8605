package app.clicks

import android.view.View
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/**
 * Click listener on a screen's own views; [kind] tells which screen [activity] is and what the
 * click does: 2 (the course header's resume button) resumes the course's playback.
 */
class ActivityClickDispatcher(private val activity: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            else -> (activity as SelvoLiaActivity).resumePlayback()
        }
    }
}
