/*
 * DownloadState case carrying the id of the lesson whose deletion succeeded.
 */
package app.lesson.download

data class LessonDeletedSuccess(val lessonId: Int) : DownloadState()
