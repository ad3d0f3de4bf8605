package app.courses.directory

/**
 * The BaseEvent2 counterpart of GoToMiveRo, carrying only a course id.
 */
data class GoToMiveRoEvent(
    val courseId: Int
) : BaseEvent2() {
    override fun toString(): String {
        return StringBuilder("GoToMiveRoEvent(courseId=").append(courseId)
            .append(')').toString()
    }
}
