/*
 * DownloadEvent case whose lesson row, audio id and lesson id are all nullable.
 */
package app.lesson.download

import app.lessons.list.LessonRow

data class WrongNetworkToDownloadEvent(val lesson: LessonRow?, val audioSelectedId: Int?, val lessonId: Int?) : DownloadEvent()
