package app.course2

import app.data.Data

/**
 * Every field is nullable, and so is every list and every list entry. Consumers must handle
 * absence at each level, for example courseUnits being null versus a list that holds a null unit.
 */
data class CourseContentFragment(
    val id: String?,
    val isBasic: Boolean?,
    val url: String?,
    val courseUnits: List<CourseUnit?>?,
    val courses: List<Course?>?
):Data.CourseInfoData {

    data class Course(
        val id: String?
    )

    data class CourseFile(
        val id: String?,
        val title: String?,
        val body: String?,
        val url: String?
    )

    data class CourseLesson(
        val id: String?,
        val title: String?,
        val body: String?,
        val isPublic: Boolean?,
        val videoItem: VideoItem?
    )

    data class CourseResource(
        val id: String?,
        val title: String?,
        val bodyHtml: String?
    )

    data class CourseTask(
        val id: String?,
        val title: String?,
        val body: String?,
        val isExercise: Boolean?,
        val practiceNumber: String?,
        val topicId: Int?,
        val completedByUser: Boolean?
    )

    /**
     * Each of the four child lists, and each entry in them, may be null independently of the
     * others.
     */
    data class CourseUnit(
        val id: String?,
        val title: String?,
        val body: String?,
        val completedByUser: Boolean?,
        val courseLessons: List<CourseLesson?>?,
        val courseTasks: List<CourseTask?>?,
        val courseResources: List<CourseResource?>?,
        val courseFiles: List<CourseFile?>?
    )

    /**
     * Unlike the other nested types, both fields here are non-null.
     */
    data class VideoItem(
        val __typename: String,
        val videoItemFragment: VideoItemFragment
    )
}
