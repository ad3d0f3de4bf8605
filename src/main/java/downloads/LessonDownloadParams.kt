/*
 * Groups course, lesson and category ids with course type and nullable origin.
 */
package downloads

data class LessonDownloadParams(
    val courseId: Int,
    val lessonId: Int,
    val categoryId: Int,
    val courseType: String,
    val origin: String?,
)
