/*
 * Identifiers describing one download; the user and lesson ids may be absent.
 */
package app.course4

data class DownloadParams(
    val courseId: Int,
    val courseType: String,
    val userId: String? = null,
    val lessonId: Int? = null,
    val categoryId: Int
)
