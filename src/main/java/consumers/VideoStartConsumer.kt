package consumers

import app.courses.downloads.SelvoLiaViewModel
import app.media.MediaItem
import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles a video that starts in the course player; [kind] 10 saves its lesson as the course's
 * visited one, which also makes it the current lesson.
 */
class VideoStartConsumer(private val viewModel: SelvoLiaViewModel, private val kind: Int) : Consumer<MediaItem> {
    override fun accept(item: MediaItem) {
        viewModel.saveLessonVisit(item.lessonId)
    }
}
