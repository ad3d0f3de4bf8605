/*
 * Copies each lesson row with the video progress stored for its lesson id in the course progress,
 * and passes every other row through unchanged.
 */
package app.downloads.lessons

import app.download.lessons.PeldeRoRow
import app.paging.Labeled
import org.dalririx.courses_core.domain.entities.CourseProgress

object CourseProgressActions {

    /**
     * A null progress map or a lesson missing from it sets that row's video progress to null
     * rather than keeping the old value.
     */
    val videoProgress: (List<Labeled>, CourseProgress) -> List<Labeled> = { renderables, courseProgress ->
        renderables.map { labeled ->
            (labeled as? PeldeRoRow)
                ?.let { peldeRoRow ->
                    peldeRoRow.copy(
                        videoItem = peldeRoRow.videoItem.copy(
                            videoItemProgress = courseProgress.progressMap?.get(peldeRoRow.lessonId)?.videoItemProgress
                        )
                    )
                } ?: labeled
        }
    }

}
