/*
 * Marks one lesson's download as finished in a row list. Every LessonRow whose lessonId matches is
 * copied with status COMPLETED and progress 0f. Other lessons and non-lesson items pass through
 * unchanged, in the same order.
 */
package app.course.mappers

import app.lessons.list.LessonRow
import app.paging.Labeled
import org.dalririx.progress.DownloadProgressView

object DownloadCompletionMappers {

    // region Mapper
    val markCompleted: (lessonId: Int, currentItems: List<Labeled>?) -> List<Labeled> =
        object : (Int, List<Labeled>?) -> List<Labeled> {
            // A null currentItems gives an empty list rather than null.
            override fun invoke(lessonId: Int, currentItems: List<Labeled>?): List<Labeled> =
                currentItems
                    ?.map { item ->
                        (item as? LessonRow)
                            ?.let { row ->
                                when {
                                    row.lessonId == lessonId ->
                                        row.copy(downloadStatusAndProgress = Pair(DownloadProgressView.Status.COMPLETED, 0f))
                                    else -> row
                                }
                            } ?: item
                    }
                    .orEmpty()
        }
    // endregion
}
