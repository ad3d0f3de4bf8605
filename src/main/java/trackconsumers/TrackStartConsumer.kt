package trackconsumers

import analytics.AnalyticsEvents
import app.courses.downloads.SelvoLiaViewModel
import app.media.MediaItem
import io.reactivex.rxjava3.functions.Consumer

/** Tracks a video that starts in the course player; [kind] 11 is the course player's start event. */
class TrackStartConsumer(private val viewModel: SelvoLiaViewModel, private val kind: Int) : Consumer<MediaItem> {
    override fun accept(item: MediaItem) {
        viewModel.tracker.analytics.track(
            AnalyticsEvents.DEFAULT,
            "video_started",
            "course_id" to item.courseId,
            "lesson_id" to item.lessonId,
            "category_id" to viewModel.course?.mainCategory
        )
    }
}
