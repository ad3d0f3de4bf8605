/*
 * DownloadState case holding a lesson id together with error and icon ids.
 */
package app.lesson.download

data class DownloadErrorState(val lessonId: Int, val errorId: Int, val iconId: Int) : DownloadState()
