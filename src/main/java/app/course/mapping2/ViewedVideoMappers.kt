/*
 * Builds a MostRecentViewedVideo for a caller-supplied course id from the most-recent-viewed
 * query. It reads only the first progress-sync node and prefers its lesson over its exercise.
 */
package app.course.mapping2

import app.courses4.GetMostRecentViewedVideoItemsQuery
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo

object ViewedVideoMappers {
    val mostRecentViewedVideoMapper = MostRecentViewedVideoMapper

    object MostRecentViewedVideoMapper : (
        Int,
        GetMostRecentViewedVideoItemsQuery.MostRecentViewedVideoItems?
    ) -> MostRecentViewedVideo {
        override fun invoke(
            id: Int,
            mostRecentViewedVideoItems: GetMostRecentViewedVideoItemsQuery.MostRecentViewedVideoItems?
        ): MostRecentViewedVideo {
            // Any null link on this chain, or an empty node list, gives null instead of failing.
            val onCourseLessonId = mostRecentViewedVideoItems
                ?.progressSyncConnection
                ?.nodes
                ?.firstOrNull()
                ?.progressSyncItem
                ?.videoItemable
                ?.onCourseLesson
                ?.id
                ?.toInt()
            val onCourseExerciseId = mostRecentViewedVideoItems
                ?.progressSyncConnection
                ?.nodes
                ?.firstOrNull()
                ?.progressSyncItem
                ?.videoItemable
                ?.onCourseExercise
                ?.id
                ?.toInt()

            // When both ids are null, lessonId is null. For example, lesson null and exercise 42
            // give lessonId 42.
            return MostRecentViewedVideo(
                courseId = id,
                lessonId = onCourseLessonId ?: onCourseExerciseId
            )
        }
    }
}
