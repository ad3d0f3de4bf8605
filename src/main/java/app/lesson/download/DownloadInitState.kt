/*
 * DownloadState case carrying only the id of the affected lesson.
 */
package app.lesson.download

data class DownloadInitState(val lessonId: Int) : DownloadState()
