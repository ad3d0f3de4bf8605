/*
 * Applies a download progress update to each LessonRow whose lessonId matches. The previous
 * progress value is kept next to the new pair, and the text expanded state is set as given. Other
 * items keep their place and identity, and a null list gives an empty one.
 */
package app.course.mappers

import app.lessons.list.LessonRow
import app.paging.Labeled
import app.util.orZero
import org.dalririx.progress.DownloadProgressView

object DownloadProgressMappers {

    // region Mapper
    val updateProgress: (downloadId: Int, lessonId: Int, isTextExpanded: Boolean, downloadStatusAndProgress: Pair<DownloadProgressView.Status, Float>?, currentItems: List<Labeled>?) -> List<Labeled> =
        object : (Int, Int, Boolean, Pair<DownloadProgressView.Status, Float>?, List<Labeled>?) -> List<Labeled> {
            override fun invoke(downloadId: Int, lessonId: Int, isTextExpanded: Boolean, downloadStatusAndProgress: Pair<DownloadProgressView.Status, Float>?, currentItems: List<Labeled>?): List<Labeled> =
                currentItems
                    ?.map { item ->
                        (item as? LessonRow)
                            ?.let { row ->
                                when {
                            // copy's arguments are read from the old row, so lastDownloadValue
                            // takes the prior progress. A row at (status, 0.4f) updated with 0.6f
                            // ends with lastDownloadValue 0.4f and progress 0.6f. A prior null
                            // pair goes through orZero.
                            row.lessonId == lessonId ->
                              row.copy(downloadStatusAndProgress = downloadStatusAndProgress, lastDownloadValue = row.downloadStatusAndProgress?.second.orZero(), isTextExpanded = isTextExpanded)
                                    else -> row
                                }
                            } ?: item
                    }
                    .orEmpty()
        }
    // endregion
}
