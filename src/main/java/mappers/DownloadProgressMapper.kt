package mappers

import app.lessons.list.LessonRow
import app.paging.Labeled
import org.dalririx.progress.DownloadProgressView

/** Puts a lesson's download progress into the course content rows. */
object DownloadProgressMapper {

    /**
     * The rows with lesson [lessonId] shown as downloading at [progress] percent, keeping the
     * previous percent to animate from; other rows, and the unit headers of [unitId], are unchanged.
     */
    fun map(lessonId: Int?, unitId: Int?, progress: Double?, rows: List<Labeled>?): List<Labeled> =
        rows.orEmpty().map { row ->
            if (row is LessonRow && lessonId != null && row.lessonId == lessonId) {
                row.copy(
                    downloadStatusAndProgress = Pair(DownloadProgressView.DownloadStatus.DOWNLOADING, (progress ?: 0.0).toFloat()),
                    lastDownloadValue = row.downloadStatusAndProgress?.second ?: 0f
                )
            } else {
                row
            }
        }
}
