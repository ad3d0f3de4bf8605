/*
 * A SelvoLiaEvent whose only payload is one LessonDownload, compared by value.
 */
package app.events4

import org.dalririx.downloadmanager.data.entities.LessonDownload

data class SelvoLiaContentAskForPermissionEvent(
    val lessonDownload: LessonDownload
) : SelvoLiaEvent() {


}
