/*
 * Describes course content as nested read-only data: a course carries units, and each unit carries
 * lists of lessons, tasks, resources and files, while a lesson may carry a video item. It
 * implements Fragment.Data so Apollo can hand it out as fragment data. Almost every property, list
 * and list element is nullable, so readers must check each level.
 */
package app.course2

import com.apollographql.apollo3.api.Fragment

data class CourseContentFragment2(
    val id: String?,
    val isBasic: Boolean?,
    val url: String?,
    val courseUnits: List<CourseUnit?>?,
    val courses: List<CourseContentCourse?>?
):Fragment.Data {

    data class CourseContentCourse(
        val id: String?
    )

    data class CourseContentFile(
        val id: String?,
        val title: String?,
        val body: String?,
        val url: String?
    )

    data class CourseContentLesson(
        val id: String?,
        val title: String?,
        val body: String?,
        val isPublic: Boolean?,
        val videoItem: CourseContentVideoItem?
    )

    data class CourseContentResource(
        val id: String?,
        val title: String?,
        val bodyHtml: String?
    )

    data class CourseContentTask(
        val id: String?,
        val title: String?,
        val body: String?,
        val isExercise: Boolean?,
        val practiceNumber: String?,
        val topicId: Int?,
        val completedByUser: Boolean?
    )

    data class CourseUnit(
        val id: String?,
        val title: String?,
        val body: String?,
        val completedByUser: Boolean?,
        val courseLessons: List<CourseContentLesson?>?,
        val courseTasks: List<CourseContentTask?>?,
        val courseResources: List<CourseContentResource?>?,
        val courseFiles: List<CourseContentFile?>?
    )

    /**
     * Unlike the rest of the tree, both properties are non-null, so a video item always has a type
     * name and a fragment.
     */
    data class CourseContentVideoItem(
        val __typename: String,
        val videoItemFragment: VideoItemFragment
    )
}
