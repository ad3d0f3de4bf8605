package app.events4

/**
 * WithCounter carries the time left, in milliseconds, until the course closes.
 */
sealed class UiEvent {
    object Dismiss : UiEvent()

    /** No event: what a counter event is reset to. */
    object Empty : UiEvent()

    /** The course is open for Plus with no closing date to count down to. */
    object WithoutCounter : UiEvent()

    data class WithCounter(val millisUntilCourseClosing: Long) : UiEvent()
}
