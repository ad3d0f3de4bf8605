package courseobservers

import androidx.lifecycle.Observer
import app.sync.SyncData
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/**
 * Follows the progress the course player reports for a video ([SyncData.SyncProgress] of video
 * id, minutes and seconds); [kind] 3 is the course player: the lesson list moves to that video.
 */
class ProgressStateObserver(private val activity: SelvoLiaActivity, private val kind: Int) : Observer<SyncData.SyncProgress> {
    override fun onChanged(value: SyncData.SyncProgress) {
        val position = activity.getViewModel().playlist().indexOfFirst { it.videoId == value.first }
        if (position >= 0) SelvoLiaActivity.setVideoPosition(activity, position)
    }
}
