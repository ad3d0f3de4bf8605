package app.tasks

import app.events4.LessonNewPlayState
import app.events4.SelvoLiaLoadLastLessonEvent
import app.ui.setGone
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/**
 * Task posted to a view's queue of a course screen, so it runs after the current layout pass; [kind] tells what
 * runs: 0 takes the loading skeleton away once the placeholder shows, 3 moves the playlist to the lesson of
 * [argument] (a [SelvoLiaLoadLastLessonEvent]) when it is among the loaded lessons.
 */
class PostedTask(private val activity: Any, private val kind: Int, private val argument: Any? = null) : Runnable {

    override fun run() {
        val screen = activity as SelvoLiaActivity
        when (kind) {
            0 -> screen.binding.skeletonRecyclerView.setGone()
            else -> {
                val lessonId = (argument as SelvoLiaLoadLastLessonEvent).lessonId
                val lessons = (screen.getViewModel().lessonsView.value as? LessonNewPlayState)?.mediaItem.orEmpty()
                val position = lessons.indexOfFirst { it.lessonId == lessonId }
                if (position >= 0) SelvoLiaActivity.setVideoPosition(screen, position)
            }
        }
    }
}
