/*
 * Lesson state holding video id, percentage and progress, each nullable.
 */
package app.events4

data class LessonProgressState(
    val videoId: Int?,
    val percentage: Double?,
    val progress: Int?
) : LessonStateBase()
