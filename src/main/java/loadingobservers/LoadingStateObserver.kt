package loadingobservers

import androidx.lifecycle.Observer
import app.ui.gone
import extensions.visible
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/** While the course player reloads its lessons, [kind] 3 shows the cover over the player. */
class LoadingStateObserver(private val activity: SelvoLiaActivity, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.binding.coverImage.visible() else activity.binding.coverImage.gone()
    }
}
