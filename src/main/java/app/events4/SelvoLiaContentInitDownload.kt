/*
 * A SelvoLiaEvent carrying a single LessonRow, and equality compares only that row.
 */
package app.events4

import app.lessons.list.LessonRow

data class SelvoLiaContentInitDownload(
    val lessonRow: LessonRow
) : SelvoLiaEvent() {

}
