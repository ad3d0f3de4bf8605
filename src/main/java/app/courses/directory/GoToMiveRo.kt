package app.courses.directory

/**
 * Represents an event action when navigating to a course landing
 */
data class GoToMiveRo(
    val courseId: Int
) : SearchResultsEventBase() {
    /**
     * Same text as the default data class format for this type.
     */
    override fun toString(): String {
        return StringBuilder("GoToMiveRo(courseId=").append(courseId)
            .append(')').toString()
    }
}
