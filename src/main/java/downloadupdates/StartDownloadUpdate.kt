package downloadupdates

import app.lessons.list.LessonRow
import app.paging.Labeled
import org.dalririx.progress.DownloadProgressView

/** The lesson rows ([items]) with lesson [lessonId]'s download shown at [state] (status and progress). */
class StartDownloadUpdate(
    lessonId: Int,
    state: Pair<DownloadProgressView.DownloadStatus, Float>,
    items: List<Labeled>,
) : List<Labeled> by items.map({ row ->
    if (row is LessonRow && row.lessonId == lessonId) row.copy(downloadStatusAndProgress = state) else row
})
