package viewmodel

import app.courses.downloads.SelvoLiaViewModel
import io.reactivex.rxjava3.functions.Consumer
import tracks.Track
import urls.normalizeUrl

/**
 * Takes the normalized stream address of the track the course player moved to, in course
 * [courseId]: the lesson of the queue that streams it, else the one at the track's position,
 * becomes the current one.
 */
class TrackChangeConsumer(
    private val viewModel: SelvoLiaViewModel,
    private val courseId: Int,
    private val track: Track
) : Consumer<String> {
    override fun accept(url: String) {
        val position = viewModel.positionOf(url) ?: track.position
        if (viewModel.course?.id == courseId && position in viewModel.playlist().indices) viewModel.updateCurrentVideo(position)
    }
}

/**
 * Takes the normalized stream address of the track the course player played to its end, in course
 * [courseId]: its lesson's whole duration is saved as its progress.
 */
class TrackFinishConsumer(
    private val viewModel: SelvoLiaViewModel,
    private val courseId: Int,
    private val track: Track
) : Consumer<String> {
    override fun accept(url: String) {
        val item = viewModel.playlist().getOrNull(viewModel.positionOf(url) ?: track.position) ?: return
        if (viewModel.course?.id != courseId) return
        viewModel.saveEndedProgress(item.videoId, item.duration / 60, item.duration % 60)
    }
}

/** The position in the queue of the lesson that streams [url], compared as normalized addresses. */
internal fun SelvoLiaViewModel.positionOf(url: String): Int? =
    playlist().indexOfFirst { normalizeUrl(it.url) == url }.takeIf { it >= 0 }
