package consumers

import app.courses.downloads.SelvoLiaViewModel
import app.util.orZero
import io.reactivex.rxjava3.functions.Consumer
import org.dalririx.courses_core.domain.entities.VideoItem

/**
 * Takes the progress saved for an ended video; [kind] 16 refetches the course's lessons so the
 * list shows it: the percent as the download quality and the progress as the forced offset, as
 * the view model's lesson fetch takes them.
 */
class ProgressSavedConsumer(private val viewModel: SelvoLiaViewModel, private val kind: Int) : Consumer<VideoItem> {
    override fun accept(videoItem: VideoItem) {
        viewModel.fetchPurchasedLessons(
            courseId = viewModel.course?.id.orZero(),
            lessonId = viewModel.videoId,
            retry = true,
            downloadQuality = videoItem.videoItemProgress?.percentProgress,
            forcedLessonId = videoItem.videoItemProgress?.progress
        )
    }
}
