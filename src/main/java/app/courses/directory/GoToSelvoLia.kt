package app.courses.directory

/**
 * Represents an event action when navigating to a purchased course
 */
data class GoToSelvoLia(
    val courseId: Int
) : SearchResultsEventBase() {
    /**
     * Same text as the default data class format for this type.
     */
    override fun toString(): String {
        return StringBuilder("GoToSelvoLia(courseId=").append(courseId)
            .append(')').toString()
    }
}
