package courseview

import app.ui.gone
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/**
 * Runs once the player is ready: the cover and thumbnail that stood in for the video while it
 * loaded give way to the player. [kind] 0 is the course player.
 */
class ContentReadyRunnable(private val activity: SelvoLiaActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.binding.thumbnailImage.gone()
        activity.binding.coverImage.gone()
    }
}
