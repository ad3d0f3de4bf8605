package courseview

import androidx.lifecycle.Observer
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/** Keeps the lesson list on the playing item; [kind] 0 is the course player. */
class SelectedVideoObserver(private val activity: SelvoLiaActivity, private val kind: Int) : Observer<Int> {
    override fun onChanged(value: Int) {
        SelvoLiaActivity.setVideoPosition(activity, value)
    }
}
