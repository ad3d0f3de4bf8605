/*
 * Holds one progress sync item as a Fragment.Data: its id, its duration, the user's progress on
 * the video and the item the video belongs to, with a nested data class for each part.
 */
package app.course2

import com.apollographql.apollo3.api.Fragment

data class ProgressSyncItem (
        val id:String?,
        val duration:Int?,
        val videoItemUserProgression:VideoItemUserProgression?,
        val videoItemable: VideoItemable?
        ): Fragment.Data {

        data class VideoItemUserProgression(
                val progress:Int?,
                val percentProgress:Double?
        )
        /**
         * __typename is the only non-null field. The type-specific parts sit in onCourseLesson and
         * onCourseExercise.
         */
        data class VideoItemable(
                val __typename:String,
                val onCourseLesson: OnCourseLesson?,
                val onCourseExercise: OnCourseExercise?
        )
        data class OnCourseLesson(
                val id:String?,
                val title:String?,
                val showUrl: String?,
                val courseUnit: CourseUnit?
        )
        data class OnCourseExercise(
                val id:String?,
                val title:String?,
                val showUrl: String?
        )
        data class CourseUnit(
                val id:String?,
                val title:String?,
                val position:Int?
        )
}
