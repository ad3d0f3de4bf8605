/*
 * Replaces the playback progress of each lesson row whose video item id matches. The new
 * VideoItemProgress is built from the given id, duration and seconds. Other items are kept in
 * order, and a null list gives an empty one.
 */
package app.course.mappers

import app.lessons.list.LessonRow
import app.paging.Labeled
import org.dalririx.courses_core.domain.entities.VideoItemProgress

object VideoProgressMappers {

    // region Mapper
    val updateVideoProgress: (videoItemId: Int?, duration: Int?, seconds: Double?, currentItems: List<Labeled>?) -> List<Labeled> =
        object : (Int?, Int?, Double?, List<Labeled>?) -> List<Labeled> {
            override fun invoke(itemId: Int?, duration: Int?, seconds: Double?, currentItems: List<Labeled>?): List<Labeled> =
                currentItems
                    ?.map { item ->
                        (item as? LessonRow)
                            ?.let { row ->
                                when {
                                    // With a null itemId, rows whose video item or its id is null
                                    // also match. A row with no video item still has none
                                    // afterwards, since the safe call yields null.
                                    row.videoItem?.id == itemId ->
                                        row.copy(videoItem = row.videoItem?.copy(videoItemProgress = VideoItemProgress(itemId, duration, seconds)))
                                    else -> row
                                }
                            } ?: item
                    }
                    .orEmpty()
        }
    // endregion
}
