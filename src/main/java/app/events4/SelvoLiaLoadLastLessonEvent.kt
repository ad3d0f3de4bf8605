package app.events4

/**
 * Plain data holder; it does not extend SelvoLiaEvent.
 */
data class SelvoLiaLoadLastLessonEvent(
        val courseId: Int,
        val lessonId: Int
)
