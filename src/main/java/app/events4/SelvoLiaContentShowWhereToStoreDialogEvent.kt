/*
 * A SelvoLiaEvent holding one LessonDownload, and data-class equality compares only it.
 */
package app.events4

import org.dalririx.downloadmanager.data.entities.LessonDownload

data class SelvoLiaContentShowWhereToStoreDialogEvent(
    val lessonDownload: LessonDownload
) : SelvoLiaEvent() {

}
