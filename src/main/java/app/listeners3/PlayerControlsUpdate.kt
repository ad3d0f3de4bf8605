/*
 * Applies a LessonNewPlayState to the activity's player. It submits the media queue, reports the
 * first lesson's mute state to the player fragment, sets the controller timeout and may seek to
 * the first lesson.
 */
package app.listeners3

import app.events4.LessonNewPlayState
import app.util.orZero
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

class PlayerControlsUpdate(
    private val activity: SelvoLiaActivity,
    private val update: LessonNewPlayState
) : () -> Unit {

    override operator fun invoke() {
        val mediaQueue = update.mediaItems
        val isMuted = update.onLessonPlayAndPause
        // The second argument is the negation of onLessonPlayAndPause, which this code treats as
        // the mute flag.
        activity.submitMediaQueue(mediaQueue, !isMuted)

        // The first queue item selects the lesson; with an empty queue, the null id goes through
        // orZero.
        val selectedLessonId = mediaQueue.firstOrNull()?.videoId.orZero()
        activity.findPlayerFragment()?.onMuteChanged(selectedLessonId, isMuted)
        if (isMuted) {
            activity.binding.playerView.run {
                // The muted branch sets a timeout of 0 and also resumes and refreshes the view;
                // the other branch only sets 3000.
                setControllerShowTimeoutMs(0)
                onResume()
                refreshVideoPlayerView()
            }
        } else {
            activity.binding.playerView.run {
                setControllerShowTimeoutMs(3000)
            }
        }

        // A seek happens if any of the three flags is set, and it uses the same first-item id as
        // the mute call.
        if (isMuted || update.firstLessonOpen || update.isObmeVexPlay) {
            activity.findPlayerFragment()?.onSeekTo(mediaQueue.firstOrNull()?.videoId.orZero())
        }
    }
}
