/*
 * Holds a course unit fragment's data: a nullable id and title, and a nullable list of lessons
 * that may contain nulls. Each lesson has an optional video item that wraps a
 * BasicVideoItemFragment.
 */
package app.landing.model

import app.course2.BasicVideoItemFragment
import com.apollographql.apollo3.api.Fragment

data class  LandingCourseUnit(
    val id: String?,
    val title: String?,
    val courseLessons: List<CourseLesson?>?
) : Fragment.Data {
    data class CourseLesson(
        val id: String?,
        val title: String?,
        val videoItem: VideoItem?
    )

    data class VideoItem(
        val __typename: String,
        val basicVideoItemFragment: BasicVideoItemFragment
    )
}
