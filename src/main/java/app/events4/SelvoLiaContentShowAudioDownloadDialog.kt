/*
 * A SelvoLiaEvent holding one LessonRow, with the same shape as the init-download event.
 */
package app.events4

import app.lessons.list.LessonRow

data class SelvoLiaContentShowAudioDownloadDialog(
    val lessonRow: LessonRow
) : SelvoLiaEvent() {

}
