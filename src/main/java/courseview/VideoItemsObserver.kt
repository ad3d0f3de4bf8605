package courseview

import androidx.lifecycle.Observer
import app.events4.LessonNewPlayState
import app.events4.LessonStateBase
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/**
 * Hands the lessons the view model posts to the player; [kind] 0 is the course player. Only a new
 * play state changes the queue: an empty or error state leaves the current one playing.
 */
class VideoItemsObserver(private val activity: SelvoLiaActivity, private val kind: Int) : Observer<LessonStateBase> {
    override fun onChanged(value: LessonStateBase) {
        if (value is LessonNewPlayState) {
            activity.binding.playerView.setMediaItems(value.mediaItem)
        }
    }
}
