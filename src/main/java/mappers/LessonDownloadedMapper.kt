package mappers

import app.lessons.list.LessonRow
import app.paging.Labeled
import org.dalririx.progress.DownloadProgressView

/** The course content rows with lesson [lessonId] shown as downloaded; other rows are unchanged. */
fun LessonDownloadedMapper(lessonId: Int, rows: List<Labeled>?): List<Labeled> =
    rows.orEmpty().map { row ->
        if (row is LessonRow && row.lessonId == lessonId) {
            row.copy(
                downloadStatusAndProgress = Pair(DownloadProgressView.DownloadStatus.COMPLETED, 100f),
                lastDownloadValue = row.downloadStatusAndProgress?.second ?: 0f
            )
        } else {
            row
        }
    }
