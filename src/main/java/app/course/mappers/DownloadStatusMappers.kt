/*
 * Sets a new download status and progress pair on each LessonRow whose lessonId matches, and
 * collapses its text by setting isTextExpanded to false. Other items keep their place and
 * identity, and a null list becomes empty.
 */
package app.course.mappers

import app.lessons.list.LessonRow
import app.paging.Labeled
import org.dalririx.progress.DownloadProgressView

object DownloadStatusMappers {

    // region Mapper
    val updateStatus: (lessonId: Int, downloadStatus: Pair<DownloadProgressView.Status, Float>, currentItems: List<Labeled>?) -> List<Labeled> =
        object : (Int, Pair<DownloadProgressView.Status, Float>, List<Labeled>?) -> List<Labeled> {
            override fun invoke(lessonId: Int, downloadStatus: Pair<DownloadProgressView.Status, Float>, currentItems: List<Labeled>?): List<Labeled> =
                currentItems
                    ?.map { item ->
                        (item as? LessonRow)
                            ?.let { row ->
                                when {
                                    // lastDownloadValue is left untouched here, so it still holds
                                    // whatever the last progress update stored.
                                    row.lessonId == lessonId ->
                                        row.copy(downloadStatusAndProgress = downloadStatus, isTextExpanded = false)
                                    else -> row
                                }
                            } ?: item
                    }
                    .orEmpty()
        }
    // endregion
}
