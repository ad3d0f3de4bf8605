package coursecontent

import app.courses.downloads.CourseDownloadsViewModel
import app.lessons.list.LessonRow
import app.paging.Labeled
import org.dalririx.courses_core.domain.entities.VideoItemProgress

/**
 * The player moved to lesson [lessonId] of course [courseId], watched to [progress] percent: the
 * content row [row] of that lesson shows the progress.
 */
class LessonProgressUpdate(
    private val row: Labeled,
    private val viewModel: CourseDownloadsViewModel,
    private val lessonId: Int,
    private val courseId: Int,
    private val progress: Double
) : () -> Unit {
    override fun invoke() {
        val lesson = row as? LessonRow ?: return
        val video = lesson.videoItem ?: return
        val updated = lesson.copy(
            videoItem = video.copy(videoItemProgress = (video.videoItemProgress ?: VideoItemProgress()).copy(percentProgress = progress))
        )
        viewModel.updateRows(viewModel.currentRows()?.map { if (it === row) updated else it })
    }
}
