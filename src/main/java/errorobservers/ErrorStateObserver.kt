package errorobservers

import androidx.lifecycle.Observer
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/** Shows the course player's errors, each a string resource; [kind] 3 is the course player. */
class ErrorStateObserver(private val activity: SelvoLiaActivity, private val kind: Int) : Observer<Int> {
    override fun onChanged(value: Int) = activity.showError(value)
}
