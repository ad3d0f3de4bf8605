/*
 * Video event with course, lesson and category ids plus progress.
 */
package app.events4

data class OnPlayVideoPlayer(
    val courseId: Int,
    val lessonId: Int,
    val categoryId: Int,
    val progress: Int,
    val percentProgress: Double
) : VideoEventBase()
