package app.courses.directory

/**
 * The BaseEvent2 counterpart of GoToSelvoLia, carrying only a course id.
 */
data class GoToSelvoLiaEvent(
    val courseId: Int
) : BaseEvent2() {
    override fun toString(): String {
        return StringBuilder("GoToSelvoLiaEvent(courseId=").append(courseId)
            .append(')').toString()
    }
}
