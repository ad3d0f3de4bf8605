package app.tasks

import app.ui.setGone
import org.dalririx.player.main.presentation.views.PlayerActivity
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/**
 * Deferred task on a screen, run directly or posted to its handler; [kind] tells which screen [activity] is and
 * what runs: 7 follows the device rotation again on a player screen, 8 hides the resume button of a course with
 * no recently viewed video.
 */
class ActivityTask(private val activity: Any, private val kind: Int) : Runnable, () -> Unit {

    override fun run() = invoke()

    override fun invoke() {
        when (kind) {
            7 -> with((activity as PlayerActivity).orientationListener) { if (canDetectOrientation()) enable() }
            else -> (activity as SelvoLiaActivity).binding.actionButton.setGone()
        }
    }
}
