package app.events4

/**
 * A data class, so two scroll requests with equal position and smoothScroll values compare equal.
 */
data class SelvoLiaScrollToLessonEvent(val position: Int, val smoothScroll: Boolean) : SelvoLiaEvent()
