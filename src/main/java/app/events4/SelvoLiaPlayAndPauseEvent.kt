/*
 * SelvoLiaEvent carrying course and lesson ids for play and pause.
 */
package app.events4

data class SelvoLiaPlayAndPauseEvent(val courseId: Int, val lessonId: Int) : SelvoLiaEvent()
