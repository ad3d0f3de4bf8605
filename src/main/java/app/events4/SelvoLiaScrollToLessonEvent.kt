package app.events4

/**
 * A data class, so two scroll requests with equal position and smoothScroll values compare equal.
 */
data class SelvoLiaScrollToLessonEvent(val position: Int, val smoothScroll: Boolean) : SelvoLiaEvent() {
    /** Whether the list scrolls smoothly to [position] ([smoothScroll]). */
    val shouldScrollSmooth: Boolean get() = smoothScroll
}
