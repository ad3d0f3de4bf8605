package consumers

import app.courses.downloads.SelvoLiaViewModel
import app.util.orZero
import io.reactivex.rxjava3.functions.Consumer
import org.dalririx.courses_core.domain.entities.VideoItem

/**
 * Takes the progress saved for an ended video; [kind] 16 reports it saved to the view model. The queue playing is
 * kept as it is (a refetch of the lessons would replace it and start it again), and the lesson list follows the
 * player's progress.
 */
class ProgressSavedConsumer(private val viewModel: SelvoLiaViewModel, private val kind: Int) : Consumer<VideoItem> {
    override fun accept(videoItem: VideoItem) {
        viewModel.onProgressSaved(videoItem.id, videoItem.videoItemProgress?.progress.orZero(), videoItem.duration.orZero())
    }
}
